/*
 * Stand-in for Firestore's exception (com.google.firebase.firestore); see FirebaseFirestore. Built on
 * firebase-common's FirebaseException, which is served.
 */
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
