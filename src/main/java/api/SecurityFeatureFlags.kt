package api

import networkconfig.CertTransparencyFlagProvider

/**
 * Security switches of the network layer; SSL transparency is the certificate-transparency flag.
 */
interface SecurityFeatureFlags : CertTransparencyFlagProvider {
    fun isSslTransparencyEnabled(): Boolean

    override fun isEnabled(): Boolean = isSslTransparencyEnabled()
}
