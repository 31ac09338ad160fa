package certtransparency

import certlog.CertTransparencyLogger

/**
 * What the certificate-transparency interceptor checks, filled in by a host config before the
 * interceptor is built. Hosts are names such as "api.example.com" or patterns such as
 * "*.example.com"; an excluded host is never checked.
 */
class CertTransparencyConfig {
    @JvmField val includedHosts: MutableList<String> = mutableListOf()
    @JvmField val excludedHosts: MutableList<String> = mutableListOf()
    @JvmField var logger: CertTransparencyLogger? = null
    /** Whether a failed check fails the call; when false a failure is only logged. */
    @JvmField var failOnError: Boolean = true
    @JvmField var policy: CertTransparencyPolicy = CertTransparencyPolicy.DEFAULT
}
