package certtransparency

import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

/**
 * How many signed certificate timestamps a server certificate must carry to pass the check.
 */
fun interface CertTransparencyPolicy {
    fun isSatisfied(leaf: X509Certificate, sctCount: Int): Boolean

    companion object {
        /**
         * The count browsers ask of embedded timestamps: two for a certificate valid for at most
         * 180 days, three for a longer one.
         */
        @JvmField
        val DEFAULT = CertTransparencyPolicy { leaf, sctCount ->
            val lifetimeDays = TimeUnit.MILLISECONDS.toDays(leaf.notAfter.time - leaf.notBefore.time)
            sctCount >= if (lifetimeDays <= 180) 2 else 3
        }
    }
}
