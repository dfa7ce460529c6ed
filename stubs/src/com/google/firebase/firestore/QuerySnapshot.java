/*
 * Stand-in for Firestore's query snapshot (com.google.firebase.firestore); see FirebaseFirestore.
 */
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.List;

/**
 * Firestore's QuerySnapshot also offers size, isEmpty and iteration; this stub does not.
 */
public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = Collections.unmodifiableList(documents);
    }

    public List<DocumentSnapshot> getDocuments() {
        return documents;
    }
}
