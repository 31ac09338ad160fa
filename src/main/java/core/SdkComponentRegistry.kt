/*
 * Keeps one instance per appId of each shared SDK component, creating it on the first request and
 * returning the same object on later ones. Every getter reads the appId from the given SdkInstance
 * and looks in its own map. It builds the component only on a miss and stores it, all while
 * holding a single lock on the registry's class object. Because all getters share that lock, a
 * slow construction in one of them, such as the integration handler chain, holds up calls to every
 * other getter.
 */
package core

import android.content.Context
import datasource.DataSource
import model.SdkInstance
import network.ApiClient
import network.RequestFactory
import push.PushHandler
import repository.IntegrationHandler
import repository.Repository
import sdkcontext.SdkContext
import sdk.storage.StorageProvider
import sdk.storage.SyncQueue

/**
 * Registry to hold instances of singleton SDK components.
 */
internal object SdkComponentRegistry {

    /**
     * Each map is keyed by appId and filled only by its getter. No method here removes an entry,
     * so a component stays registered for the life of the process.
     */
    private val coreControllers = LinkedHashMap<String, CoreController>()

    private val contexts = LinkedHashMap<String, SdkContext>()

    /**
     * Holds SyncQueue instances, and getDeviceInfo returns them.
     */
    private val deviceInfos = LinkedHashMap<String, SyncQueue>()

    private val integrations = LinkedHashMap<String, IntegrationHandler>()

    private val repositories = LinkedHashMap<String, Repository>()

    private val pushHandlers = LinkedHashMap<String, PushHandler>()

    /**
     * The map is read and written only inside the lock, so concurrent callers for one
     * appId end up sharing the single instance that gets stored.
     */
    fun getSdkContext(context: Context, sdkInstance: SdkInstance) =
        synchronized(this::class.java) {
            (contexts[sdkInstance.appInfo.appId] ?: SdkContext(context, sdkInstance))
                .also { contexts[sdkInstance.appInfo.appId] = it }
        }

    /**
     * Follows the same get-or-create pattern as getSdkContext. A new Repository is stored on the
     * first call for an appId and reused after that.
     */
    fun getRepository(sdkInstance: SdkInstance) =
        synchronized(this::class.java) {
            (repositories[sdkInstance.appInfo.appId] ?: Repository()).also {
                repositories[sdkInstance.appInfo.appId] = it
            }
        }

    fun getDeviceInfo(sdkInstance: SdkInstance) =
        synchronized(this::class.java) {
            (deviceInfos[sdkInstance.appInfo.appId] ?: SyncQueue()).also {
                deviceInfos[sdkInstance.appInfo.appId] = it
            }
        }

    fun getCoreController(sdkInstance: SdkInstance) =
        synchronized(this::class.java) {
            (coreControllers[sdkInstance.appInfo.appId] ?: CoreController(sdkInstance)).also {
                coreControllers[sdkInstance.appInfo.appId] = it
            }
        }

    fun getPushHandler(sdkInstance: SdkInstance) =
        synchronized(this::class.java) {
            (pushHandlers[sdkInstance.appInfo.appId] ?: PushHandler(sdkInstance)).also {
                pushHandlers[sdkInstance.appInfo.appId] = it
            }
        }

    /**
     * On a miss, this builds the whole chain: an ApiClient over a RequestFactory, a
     * StorageProvider and a DataSource. On a hit none of them is created, and the context passed
     * in is ignored.
     */
    fun getIntegrationHandler(context: Context, sdkInstance: SdkInstance) =
        synchronized(this::class.java) {
            (integrations[sdkInstance.appInfo.appId] ?: run {
                val api = ApiClient(RequestFactory(sdkInstance))
                val storageProvider = StorageProvider.getInstance(context, sdkInstance)
                val dataSource = DataSource(context, storageProvider, sdkInstance)
                IntegrationHandler(api, dataSource, sdkInstance)
            }).also {
                integrations[sdkInstance.appInfo.appId] = it
            }
        }
}
