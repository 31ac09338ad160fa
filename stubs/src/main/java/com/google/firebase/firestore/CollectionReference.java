// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore, not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        if (documentPath == null || documentPath.isEmpty()) {
            throw new IllegalArgumentException("Provided document path must not be null or empty.");
        }
        return new DocumentReference(this, documentPath);
    }

    /** Every document of the collection, in file order; an absent collection is an empty snapshot. */
    public Task<QuerySnapshot> get() {
        // The file is read on the calling thread and the returned task is already complete,
        // whereas the library runs the query asynchronously.
        Map<String, Map<String, Object>> documents;
        try {
            documents = Documents.collection(path);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        List<DocumentSnapshot> snapshots = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            snapshots.add(new DocumentSnapshot(document(entry.getKey()), entry.getValue()));
        }
        return Tasks.forResult(new QuerySnapshot(snapshots));
    }
}
