package app.firestore.settings

import com.google.firebase.firestore.f_2

class CertificateTransparencyCallback(private val onResult: (Boolean) -> Unit) :
    (f_2?) -> Unit {
    /**
     * A missing snapshot or a non-Boolean value is reported as false.
     */
    override fun invoke(p1: f_2?) {
        p1?.apply {
            val value = b("certificate_transparency")
            onResult(value as? Boolean ?: false)
        } ?: onResult(false)
    }
}
