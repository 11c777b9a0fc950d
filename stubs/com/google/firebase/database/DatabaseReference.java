// Stand-in for the Firebase Realtime Database SDK (not served by the registry): a location that can be written.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference extends Query {
    DatabaseReference(Tree tree, String path) {
        super(tree, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(tree, Tree.join(path, Tree.normalize(pathString)));
    }

    /** Stores the value (null removes the location); the write is done when this returns. */
    public Task<Void> setValue(Object value) {
        tree.set(path, Mapper.toNode(value));
        // Already complete, unlike the SDK's write task.
        return Tasks.forResult(null);
    }
}
