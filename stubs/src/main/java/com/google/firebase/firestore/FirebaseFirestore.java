// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore, not served here).
package com.google.firebase.firestore;

/**
 * The database, read from a JSON file instead of the network: the file named by the system property
 * {@value Documents#SETTING}, or when that is unset the one shipped in this jar ({@value Documents#SHIPPED}). The
 * file maps collection names to objects that map document ids to their fields.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be null or empty.");
        }
        return new CollectionReference(collectionPath);
    }
}
