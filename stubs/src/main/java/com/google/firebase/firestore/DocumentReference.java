// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore, not served here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    final CollectionReference parent;
    private final String id;

    DocumentReference(CollectionReference parent, String id) {
        this.parent = parent;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads the document from the file. Listeners added without an executor run on the main thread, as with the
     * library. A document the file does not hold fails the task (NOT_FOUND), as does an unreadable file (UNAVAILABLE).
     */
    public Task<DocumentSnapshot> get() {
        try {
            Map<String, Object> fields = Documents.collection(parent.path).get(id);
            if (fields == null) {
                throw new FirebaseFirestoreException("No document at " + parent.path + "/" + id,
                        FirebaseFirestoreException.Code.NOT_FOUND);
            }
            return Tasks.forResult(new DocumentSnapshot(this, fields));
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }
}
