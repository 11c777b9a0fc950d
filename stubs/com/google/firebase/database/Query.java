// Stand-in for the Firebase Realtime Database SDK (not served by the registry): listens to one location of the tree.
package com.google.firebase.database;

public class Query {
    final Tree tree;
    final String path;

    Query(Tree tree, String path) {
        this.tree = tree;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        tree.addValueListener(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        tree.addValueListener(path, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        tree.addChildListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        tree.removeListener(path, listener, false);
    }

    public void removeEventListener(ChildEventListener listener) {
        tree.removeListener(path, listener, true);
    }
}
