/*
 * Stand-in for Firestore's document reference (com.google.firebase.firestore); see
 * FirebaseFirestore. A listener gets the document, or a snapshot that does not exist.
 */
package com.google.firebase.firestore;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return new SnapshotListening<>(firestore, () -> firestore.get(collection, id),
                content -> new DocumentSnapshot(id, content), listener);
    }
}
