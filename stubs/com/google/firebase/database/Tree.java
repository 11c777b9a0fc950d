// Stand-in for the Firebase Realtime Database SDK (not served by the registry): the process's data tree and its
// listeners. Nodes are a String, Boolean, Number or a SortedMap of children; a node is never changed once
// stored (a write copies the maps along its path), so snapshots can share them. Events go to the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

final class Tree {
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    synchronized void set(String path, Object node) {
        root = with(root, path.isEmpty() ? new String[0] : path.split("/"), 0, node);
        for (Registration r : registrations) {
            if (contains(r.path, path) || contains(path, r.path)) {
                dispatch(r, nodeAt(root, r.path));
            }
        }
    }

    synchronized void addValueListener(String path, ValueEventListener listener, boolean once) {
        Registration r = new Registration(path, listener, null);
        if (!once) {
            registrations.add(r);
        }
        dispatch(r, nodeAt(root, path));
    }

    synchronized void addChildListener(String path, ChildEventListener listener) {
        Registration r = new Registration(path, null, listener);
        registrations.add(r);
        dispatch(r, nodeAt(root, path));
    }

    /** Removes the listener's registrations at the path, as a child listener or as a value listener. */
    synchronized void removeListener(String path, Object listener, boolean asChild) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.path.equals(path) && (asChild ? r.child : r.value) == listener) {
                r.active = false;
                registrations.remove(i);
            }
        }
    }

    /** Posts the events that take the registration from what it last saw to {@code now}. */
    private static void dispatch(Registration r, Object now) {
        if (r.value != null) {
            DataSnapshot snapshot = new DataSnapshot(keyOf(r.path), now);
            post(r, () -> r.value.onDataChange(snapshot));
            return;
        }
        Map<String, Object> before = children(r.last);
        Map<String, Object> after = children(now);
        r.last = now;
        for (Map.Entry<String, Object> e : before.entrySet()) {
            if (!after.containsKey(e.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                post(r, () -> r.child.onChildRemoved(snapshot));
            }
        }
        String previous = null;
        // Keys sort as plain strings here; the SDK puts integer-like keys first, in numeric order.
        for (Map.Entry<String, Object> e : after.entrySet()) {
            Object old = before.get(e.getKey());
            DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            String previousName = previous;
            if (old == null) {
                post(r, () -> r.child.onChildAdded(snapshot, previousName));
            } else if (!old.equals(e.getValue())) {
                // onChildMoved is never sent here, unlike the SDK.
                post(r, () -> r.child.onChildChanged(snapshot, previousName));
            }
            previous = e.getKey();
        }
    }

    private static void post(Registration r, Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (r.active) {
                event.run();
            }
        });
    }

    /** A copy of {@code node} with {@code value} at segs[i..]; empty maps become null (no node). */
    private static Object with(Object node, String[] segs, int i, Object value) {
        if (i == segs.length) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>();
        if (node instanceof Map) {
            copy.putAll(children(node));
        }
        Object child = with(copy.get(segs[i]), segs, i + 1, value);
        if (child == null) {
            copy.remove(segs[i]);
        } else {
            copy.put(segs[i], child);
        }
        return copy.isEmpty() ? null : copy;
    }

    @SuppressWarnings("unchecked")
    static SortedMap<String, Object> children(Object node) {
        return node instanceof SortedMap ? (SortedMap<String, Object>) node : Collections.emptySortedMap();
    }

    static Object nodeAt(Object node, String path) {
        if (!path.isEmpty()) {
            for (String seg : path.split("/")) {
                node = children(node).get(seg);
            }
        }
        return node;
    }

    /** Drops empty segments of a path; "" is the root. */
    static String normalize(String path) {
        StringBuilder sb = new StringBuilder();
        for (String seg : path.split("/")) {
            if (!seg.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "/").append(seg);
            }
        }
        return sb.toString();
    }

    static String join(String parent, String child) {
        return parent.isEmpty() ? child : child.isEmpty() ? parent : parent + "/" + child;
    }

    static String keyOf(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Whether {@code inner} is {@code outer} or lies under it. */
    private static boolean contains(String outer, String inner) {
        return outer.isEmpty() || inner.equals(outer) || inner.startsWith(outer + "/");
    }

    private static final class Registration {
        final String path;
        final ValueEventListener value;
        final ChildEventListener child;
        Object last;
        volatile boolean active = true;

        Registration(String path, ValueEventListener value, ChildEventListener child) {
            this.path = path;
            this.value = value;
            this.child = child;
        }
    }
}
