/*
 * Serves SdkBridge calls by looking up the integration handler for the stored context and SDK
 * instance on every call. It forwards storage and token calls to that handler and reads the app id
 * from its instance config. Nothing is cached here, so each call sees whatever handler the
 * registry returns at that moment.
 */
package app.sdk.bridge

import android.content.Context
import core.SdkComponentRegistry
import sdk.SdkInstance
import sdk.SdkStorage

class ContextSdkBridge(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : SdkBridge {

    override fun getStorage(): SdkStorage {
        return SdkComponentRegistry.getIntegrationHandler(context, sdkInstance)
            .getStorage()
    }

    override fun setToken(token: String) {
        SdkComponentRegistry.getIntegrationHandler(context, sdkInstance).setToken(token)
    }

    override fun getAppId(): String {
        return SdkComponentRegistry.getIntegrationHandler(context, sdkInstance)
            .getInstanceConfig().appId
    }
}
