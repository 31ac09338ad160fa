/*
 * Keeps a single SdkComponent for the process, built from the first Context given to getInstance,
 * so later calls get it back whatever context they pass.
 */
package sdk.core

import android.content.Context
import sdk.components.SdkComponent
import sdk.internal.SDKComponentsManager
import sdk.sync.SyncLock

internal object SdkInstanceHolder {
    private val instanceMap = LinkedHashMap<String, SdkComponent>()
    private val syncLock = SyncLock()
    private var instance: SdkComponent? = null
    private var sdkInstanceId: String? = null

    fun getInstance(context: Context): SdkComponent {
        var instanceIn = instance
        if (instanceIn == null) {
            // Rechecks the field under the class lock, so that first calls racing each other build
            // only one component.
            instanceIn = synchronized(SdkInstanceHolder::class.java) {
                instance ?: SDKComponentsManager.getSdkComponent(context).also { instance = it }
            }
        }
        return instanceIn
    }
}
