// Stand-in for com.google.firebase.firestore.QuerySnapshot (firebase-firestore, not served here).
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.List;

/**
 * Holds a query's documents as an unmodifiable view; unlike Firestore's QuerySnapshot, which is
 * iterable over its documents, this stub only lists them.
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
