/*
 * Stand-in for Firestore's collection reference (com.google.firebase.firestore); see
 * FirebaseFirestore. A listener gets all documents of the collection, ordered by id.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CollectionReference {
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /**
     * The path is taken as one document id, so a slash-separated path cannot reach a deeper
     * document here, unlike Firestore, which accepts one.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path, documentPath);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return new SnapshotListening<>(firestore, () -> firestore.get(path), CollectionReference::toSnapshot,
                listener);
    }

    @SuppressWarnings("unchecked")
    private static QuerySnapshot toSnapshot(Map<String, Object> content) throws FirebaseFirestoreException {
        List<DocumentSnapshot> documents = new ArrayList<>();
        if (content != null) {
            for (Map.Entry<String, Object> entry : new TreeMap<>(content).entrySet()) {
                if (!(entry.getValue() instanceof Map)) {
                    throw new FirebaseFirestoreException("Document " + entry.getKey() + " is not an object", null);
                }
                documents.add(new DocumentSnapshot(entry.getKey(), (Map<String, Object>) entry.getValue()));
            }
        }
        return new QuerySnapshot(documents);
    }
}
