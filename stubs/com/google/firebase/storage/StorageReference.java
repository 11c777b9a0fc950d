// Stand-in for the Firebase Storage SDK (not served by the registry): the path of one stored object.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(FirebaseStorage.fileFor(path), bytes);
    }

    /** A file Uri reading the stored bytes; fails if nothing was stored at this path. */
    public Task<Uri> getDownloadUrl() {
        File file = FirebaseStorage.fileFor(path);
        if (path.isEmpty() || !file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: /" + path));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }
}
