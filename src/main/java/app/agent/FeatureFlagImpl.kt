/*
 * Answers the security flag query for SSL certificate transparency by asking Apptimize for the
 * "is_ssl_transparency_enabled" flag.
 */
package app.agent

import api.SecurityFeatureFlags
import com.apptimize.Apptimize
import featureflag.FeatureFlags

class FeatureFlagImpl(
    private val flagSource: FeatureFlags
) : SecurityFeatureFlags {

    override fun isSslTransparencyEnabled(): Boolean = Apptimize.isFeatureFlagOn("is_ssl_transparency_enabled")
}
