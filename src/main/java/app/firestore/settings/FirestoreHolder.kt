/*
 * Holds one Firestore instance; db must be assigned before any read, or Kotlin throws.
 */
package app.firestore.settings

import com.google.firebase.firestore.FirebaseFirestore

class FirestoreHolder {
    lateinit var db: FirebaseFirestore
}
