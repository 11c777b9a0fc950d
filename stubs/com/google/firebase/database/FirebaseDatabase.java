// Stand-in for the Firebase Realtime Database SDK (not served by the registry): one in-memory tree per process.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Tree tree = new Tree();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(tree, "");
    }

    public DatabaseReference getReference(String path) {
        // Invalid characters pass here; the SDK throws.
        return new DatabaseReference(tree, Tree.normalize(path));
    }
}
