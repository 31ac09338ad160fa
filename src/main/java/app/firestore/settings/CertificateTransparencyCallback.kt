/*
 * Reports true only when the snapshot's certificate_transparency field holds a Boolean true; a
 * missing field, a value of another type or a null snapshot all report false.
 */
package app.firestore.settings

import com.google.firebase.firestore.DocumentSnapshot

class CertificateTransparencyCallback(private val onResult: (Boolean) -> Unit) :
    (DocumentSnapshot?) -> Unit {
    override fun invoke(p1: DocumentSnapshot?) {
        p1?.apply {
            val value = get("certificate_transparency")
            onResult(value as? Boolean ?: false)
        } ?: onResult(false)
    }
}
