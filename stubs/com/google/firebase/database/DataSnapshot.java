// Stand-in for the Firebase Realtime Database SDK (not served by the registry): an immutable view of one location.
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object node;

    DataSnapshot(String key, Object node) {
        this.key = key;
        this.node = node;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return node != null;
    }

    public DataSnapshot child(String path) {
        String relative = Tree.normalize(path);
        if (relative.isEmpty()) {
            return this;
        }
        return new DataSnapshot(Tree.keyOf(relative), Tree.nodeAt(node, relative));
    }

    public <T> T getValue(Class<T> valueType) {
        return Mapper.toValue(node, valueType);
    }
}
