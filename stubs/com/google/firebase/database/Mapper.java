// Stand-in for the Firebase Realtime Database SDK (not served by the registry): turns Java values into tree nodes
// and back. A bean is stored as one child per public getter (getFoo -> "foo"), null values left out, and read
// back through its no-argument constructor and the setters named after the children (child "foo" -> setFoo).
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

final class Mapper {
    private Mapper() {
    }

    /** The node for a value: a String, Boolean or Number as it is, a bean as a map of children, null for no data. */
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number) {
            return value;
        }
        TreeMap<String, Object> children = new TreeMap<>();
        for (Method m : value.getClass().getMethods()) {
            String name = m.getName();
            // Only get-prefixed getters count; the SDK also reads public fields and is-getters.
            if (name.startsWith("get") && name.length() > 3 && !name.equals("getClass")
                    && m.getParameterCount() == 0 && !Modifier.isStatic(m.getModifiers())) {
                try {
                    Object node = toNode(m.invoke(value));
                    if (node != null) {
                        children.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), node);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new DatabaseException("Could not read " + name + " of " + value.getClass(), e);
                }
            }
        }
        return children.isEmpty() ? null : children;
    }

    @SuppressWarnings("unchecked")
    static <T> T toValue(Object node, Class<T> type) {
        if (node == null || type.isInstance(node)) {
            return (T) node;
        }
        // A Number of another type throws here; the SDK converts between numeric types.
        if (!(node instanceof Map)) {
            throw new DatabaseException("Failed to convert " + node.getClass().getName() + " to " + type.getName());
        }
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> e : Tree.children(node).entrySet()) {
                String key = e.getKey();
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                for (Method m : type.getMethods()) {
                    if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                        m.invoke(bean, toValue(e.getValue(), m.getParameterTypes()[0]));
                        break;
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not make a " + type.getName() + " from the data", e);
        }
    }
}
