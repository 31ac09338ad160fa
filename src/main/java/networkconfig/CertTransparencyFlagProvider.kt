package networkconfig

/**
 * Whether the certificate-transparency check runs on the shared client.
 */
interface CertTransparencyFlagProvider {
    fun isEnabled(): Boolean
}
