// Stand-in for Firebase Realtime Database (firebase-database is not served here and needs Firebase's
// servers): one database kept in memory for the process. Values written through a DatabaseReference are
// kept as a tree of maps; value listeners are called on the main thread when added and after each change
// that touches their location.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class FirebaseDatabase {

    static final String URL = "memory://firebase-database";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final Gson GSON = new Gson();

    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Listening> listenings = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final class Listening {
        final List<String> path;
        final ValueEventListener listener;

        Listening(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    /**
     * No path characters are checked here, while the real getReference throws DatabaseException
     * for '.', '#', '$', '[' or ']'.
     */
    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    synchronized void write(List<String> path, Object value) {
        Object plain = plain(GSON.toJsonTree(value));
        if (path.isEmpty()) {
            root.clear();
            if (plain instanceof Map) {
                root.putAll((Map<String, Object>) plain);
            }
        } else {
            Map<String, Object> parent = root;
            List<Map<String, Object>> parents = new ArrayList<>();
            for (String part : path.subList(0, path.size() - 1)) {
                parents.add(parent);
                Object child = parent.get(part);
                if (!(child instanceof Map)) {
                    child = new TreeMap<String, Object>();
                    parent.put(part, child);
                }
                parent = (Map<String, Object>) child;
            }
            String key = path.get(path.size() - 1);
            if (plain == null) {
                parent.remove(key);
                // Emptied parents go too, as a location with no children holds no value
                for (int i = parents.size() - 1; i >= 0 && parent.isEmpty(); i--) {
                    parents.get(i).remove(path.get(i));
                    parent = parents.get(i);
                }
            } else {
                parent.put(key, plain);
            }
        }
        // Every listener at, above or below the path is called after each write, even when its
        // value is unchanged; the real database raises a value event only when the data at the
        // listener's location changes.
        for (Listening listening : new ArrayList<>(listenings)) {
            if (isPrefix(listening.path, path) || isPrefix(path, listening.path)) {
                deliver(listening);
            }
        }
    }

    synchronized void listen(List<String> path, ValueEventListener listener) {
        Listening listening = new Listening(path, listener);
        listenings.add(listening);
        deliver(listening);
    }

    synchronized void stopListening(List<String> path, ValueEventListener listener) {
        for (Listening listening : new ArrayList<>(listenings)) {
            if (listening.listener == listener && listening.path.equals(path)) {
                listenings.remove(listening);
            }
        }
    }

    private static boolean isPrefix(List<String> prefix, List<String> path) {
        return prefix.size() <= path.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    /** Posts a snapshot of the listening's location as it is now. */
    private void deliver(final Listening listening) {
        Object value = root.isEmpty() ? null : copy(root);
        for (String part : listening.path) {
            value = childOf(value, part);
        }
        final DataSnapshot snapshot = new DataSnapshot(listening.path.isEmpty() ? null : listening.path.get(listening.path.size() - 1), value);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!listenings.contains(listening)) {
                        return;
                    }
                }
                listening.listener.onDataChange(snapshot);
            }
        });
    }

    /** The child key of a value as a snapshot holds it (a map, or a list for children keyed "0", "1"...). */
    static Object childOf(Object value, String key) {
        if (value instanceof Map) {
            return ((Map) value).get(key);
        }
        if (value instanceof List && key.matches("\\d{1,9}") && Integer.parseInt(key) < ((List) value).size()) {
            return ((List) value).get(Integer.parseInt(key));
        }
        return null;
    }

    /** A deep copy for a snapshot: children keyed exactly "0".."n-1" come back as a list, as arrays were written. */
    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = (Map<String, Object>) value;
        // Only keys that are exactly "0" to "n-1" come back as a list. The real database also
        // gives a list when all keys are integers and more than half the slots up to the largest
        // key are filled, with null in the gaps. So {"0": a, "2": b} stays a map here but reads as
        // [a, null, b] there.
        boolean sequential = true;
        for (int i = 0; i < map.size() && sequential; i++) {
            sequential = map.containsKey(String.valueOf(i));
        }
        if (sequential) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < map.size(); i++) {
                list.add(copy(map.get(String.valueOf(i))));
            }
            return list;
        }
        TreeMap<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    /** Maps, strings, longs (whole numbers), doubles and booleans; lists are kept as maps keyed "0", "1"... */
    private static Object plain(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                double number = primitive.getAsDouble();
                return number == Math.rint(number) && Math.abs(number) < 9.0E18 ? (Object) primitive.getAsBigDecimal().longValue() : (Object) number;
            }
            return primitive.getAsString();
        }
        TreeMap<String, Object> children = new TreeMap<>();
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                Object child = plain(array.get(i));
                if (child != null) {
                    children.put(String.valueOf(i), child);
                }
            }
        } else {
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                Object child = plain(entry.getValue());
                if (child != null) {
                    children.put(entry.getKey(), child);
                }
            }
        }
        return children.isEmpty() ? null : children;
    }
}
