package network

import certtransparency.CertTransparencyConfig
import networkconfig.BaseUrls
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Puts the hosts of the app's two base URLs (the main API and the secure host) under the
 * certificate-transparency check; the other settings keep their defaults.
 */
class CertTransparencyHostConfig(private val baseUrls: BaseUrls) : (CertTransparencyConfig) -> Unit {
    override fun invoke(config: CertTransparencyConfig) {
        listOf(baseUrls.mainUrl(), baseUrls.secureUrl())
            .mapNotNull { it.toHttpUrlOrNull()?.host }
            .distinct()
            .forEach { config.includedHosts.add(it) }
    }
}
