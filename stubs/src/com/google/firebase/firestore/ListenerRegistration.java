/*
 * Stand-in for Firestore's listener registration (com.google.firebase.firestore); see
 * FirebaseFirestore.
 */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the listener: no snapshot or error reaches it afterwards. */
    void remove();
}
