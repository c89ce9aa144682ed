// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database is not served here): the
// value at one location of the in-memory database when it was read. Values are maps (children by key),
// lists (children keyed "0", "1"...), strings, longs, doubles and booleans; getValue(Class) maps them onto
// a class with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** The last part of the location's path; null for the root. */
    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : GSON.fromJson(GSON.toJsonTree(value), valueType);
    }

    public DataSnapshot child(String path) {
        Object child = value;
        String childKey = key;
        for (String part : FirebaseDatabase.split(path)) {
            child = FirebaseDatabase.childOf(child, part);
            childKey = part;
        }
        return new DataSnapshot(childKey, child);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map) value).size() : value instanceof List ? ((List) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry child = (Map.Entry) entry;
                children.add(new DataSnapshot((String) child.getKey(), child.getValue()));
            }
        } else if (value instanceof List) {
            for (int i = 0; i < ((List) value).size(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), ((List) value).get(i)));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
