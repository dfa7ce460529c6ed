/*
 * Stand-in for Firestore's document snapshot (com.google.firebase.firestore); see FirebaseFirestore.
 * It holds the document's fields as the server sent them (null when the document does not exist).
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** The field's value; null when the field or the document is missing; throws when not a boolean. */
    public Boolean getBoolean(String field) {
        Object value = data == null ? null : data.get(field);
        if (value != null && !(value instanceof Boolean)) {
            throw new RuntimeException("Field '" + field + "' is not a java.lang.Boolean");
        }
        return (Boolean) value;
    }
}
