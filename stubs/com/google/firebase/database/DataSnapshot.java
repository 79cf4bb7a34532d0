// Stands in for firebase-database (not served here): the value read at one path.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** A Map for a node with children, else the value written; null when nothing is there. */
    public Object getValue() {
        return value;
    }
}
