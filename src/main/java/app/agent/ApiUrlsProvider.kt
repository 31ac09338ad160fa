/*
 * Serves both base URLs from AppConfigImpl on every call, so system property changes made later
 * still apply.
 */
package app.agent

import api.BaseUrls

class ApiUrlsProvider(private val appConfig: AppConfigImpl) : BaseUrls {
    override fun paymentBaseUrl(): String {
        return appConfig.paymentBaseUrl
    }

    override fun apiBaseUrl(): String {
        return appConfig.apiBaseUrl
    }
}
