package certlog

/**
 * Told the outcome of each certificate-transparency check the interceptor runs.
 */
fun interface CertTransparencyLogger {
    fun log(host: String, verified: Boolean, reason: String)
}
