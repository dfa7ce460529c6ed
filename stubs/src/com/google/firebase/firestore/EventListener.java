/*
 * Stand-in for Firestore's snapshot listener interface (com.google.firebase.firestore); see
 * FirebaseFirestore. Exactly one of value and error is non-null.
 */
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
