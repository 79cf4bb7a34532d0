// Stands in for firebase-database (not served here): a path in FirebaseDatabase's in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String[] keys;

    DatabaseReference(FirebaseDatabase db, String path) {
        this.db = db;
        this.keys = path.isEmpty() ? new String[0] : path.split("/");
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(db, String.join("/", keys) + (keys.length == 0 ? "" : "/") + path);
    }

    public DatabaseReference push() {
        return child(db.nextPushKey());
    }

    /** Replaces the value at this path; maps become children, null removes it. */
    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        synchronized (db) {
            Map<String, Object> node = db.root;
            for (int i = 0; i < keys.length - 1; i++) {
                Object next = node.get(keys[i]);
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(keys[i], next);
                }
                node = (Map<String, Object>) next;
            }
            if (value == null) {
                node.remove(keys[keys.length - 1]);
            } else {
                // Objects other than maps are stored as given, whereas Firebase turns a custom
                // class into a map of its fields.
                node.put(keys[keys.length - 1], copy(value));
            }
        }
        // The task is already complete, unlike Firebase, whose write completes only once the
        // server acknowledges it.
        return Tasks.forResult(null);
    }

    /** Reads the value at this path (null when nothing is there). */
    @SuppressWarnings("unchecked")
    public Task<DataSnapshot> get() {
        synchronized (db) {
            Object node = db.root;
            for (String key : keys) {
                node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
            }
            return Tasks.forResult(new DataSnapshot(copy(node)));
        }
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            out.put(String.valueOf(e.getKey()), copy(e.getValue()));
        }
        return out;
    }
}
