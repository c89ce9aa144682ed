// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served here): a
// location of the in-memory database. setValue stores there and every listener on the location, above
// it or below it hears of the change.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public final class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Unlike the real child, this one has no check that throws DatabaseException for '.', '#',
     * '$', '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new java.util.ArrayList<>(path);
        childPath.addAll(FirebaseDatabase.split(pathString));
        return new DatabaseReference(database, childPath);
    }

    /** Stores value (null deletes); maps, lists, strings, numbers, booleans or objects Gson can write. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        // The task is already complete here, while the real task completes when the server
        // confirms the write.
        return Tasks.forResult(null);
    }

    /** The listener hears the current value at once (on the main thread), then every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.stopListening(path, listener);
    }

    @Override
    public String toString() {
        StringBuilder url = new StringBuilder(FirebaseDatabase.URL);
        for (String part : path) {
            url.append('/').append(part);
        }
        return url.toString();
    }
}
