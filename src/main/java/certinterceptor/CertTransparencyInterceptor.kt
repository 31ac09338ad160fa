package certinterceptor

import certlog.CertTransparencyLogger
import certtransparency.CertTransparencyPolicy
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A network interceptor that, for the hosts it covers, requires the server certificate of the
 * TLS connection to carry the signed certificate timestamps (SCTs) the policy asks for, embedded
 * in the certificate. It counts the timestamps; it does not verify their signatures against a
 * list of CT logs, as no log list ships with the app. Plain-HTTP calls pass unchecked.
 */
class CertTransparencyInterceptor(
    private val includedHosts: Set<String>,
    private val excludedHosts: Set<String>,
    private val logger: CertTransparencyLogger?,
    private val failOnError: Boolean,
    private val policy: CertTransparencyPolicy
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val host = chain.request().url.host
        val handshake = chain.connection()?.handshake()
        if (handshake == null || !isCovered(host)) return chain.proceed(chain.request())

        val leaf = handshake.peerCertificates.firstOrNull() as? X509Certificate
        val reason = when {
            leaf == null -> "no server certificate"
            !policy.isSatisfied(leaf, countEmbeddedScts(leaf)) -> "too few signed certificate timestamps"
            else -> null
        }
        logger?.log(host, reason == null, reason ?: "verified")
        if (reason != null && failOnError) {
            throw SSLPeerUnverifiedException("Certificate transparency failed for $host: $reason")
        }
        return chain.proceed(chain.request())
    }

    private fun isCovered(host: String): Boolean =
        includedHosts.any { matches(it, host) } && excludedHosts.none { matches(it, host) }

    // "*.example.com" covers every subdomain of example.com; any other pattern only itself.
    private fun matches(pattern: String, host: String): Boolean =
        if (pattern.startsWith("*.")) host.endsWith(pattern.substring(1), ignoreCase = true)
        else pattern.equals(host, ignoreCase = true)

    /**
     * The SCT list extension holds, inside two DER OCTET STRINGs, a TLS list: a two-byte total
     * length, then each timestamp as a two-byte length and its bytes.
     */
    private fun countEmbeddedScts(leaf: X509Certificate): Int {
        val extension = leaf.getExtensionValue(SCT_LIST_OID) ?: return 0
        return try {
            val list = unwrapOctetString(unwrapOctetString(extension))
            val end = minOf(list.size, 2 + readUInt16(list, 0))
            var offset = 2
            var count = 0
            while (offset + 2 <= end) {
                val length = readUInt16(list, offset)
                if (length == 0 || offset + 2 + length > end) break
                count++
                offset += 2 + length
            }
            count
        } catch (e: IndexOutOfBoundsException) {
            0
        }
    }

    private fun readUInt16(bytes: ByteArray, offset: Int): Int =
        ((bytes[offset].toInt() and 0xff) shl 8) or (bytes[offset + 1].toInt() and 0xff)

    private fun unwrapOctetString(der: ByteArray): ByteArray {
        if (der[0].toInt() != 0x04) throw IndexOutOfBoundsException("not an OCTET STRING")
        var length = der[1].toInt() and 0xff
        var start = 2
        if (length and 0x80 != 0) {
            val lengthBytes = length and 0x7f
            length = 0
            repeat(lengthBytes) { length = (length shl 8) or (der[start++].toInt() and 0xff) }
        }
        return der.copyOfRange(start, start + length)
    }

    private companion object {
        const val SCT_LIST_OID = "1.3.6.1.4.1.11129.2.4.2"
    }
}
