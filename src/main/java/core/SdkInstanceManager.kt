/*
 * Registers SdkInstance objects by appId under one lock and remembers the most recently added
 * instance that is flagged as default. addInstanceIfPossible logs the current state and refuses
 * once five instances are held; otherwise it stores the entry or replaces an existing one.
 * getInstance reads entries back under the same lock.
 */
package core

import logger.SdkLogger
import model.SdkInstance

/**
 * Maps appId to the corresponding Sdk Instance, holding at most [MAX_INSTANCE_LIMIT] instances.
 * */
object SdkInstanceManager {

    /**
     * Public; every read and write of instances and defaultInstance in this object happens while
     * holding it.
     */
    val lock = Any()

    private val instances = LinkedHashMap<String, SdkInstance>()

    private var defaultInstance: SdkInstance? = null

    fun addInstanceIfPossible(sdkInstance: SdkInstance): Boolean {
        synchronized(lock) {
            SdkLogger.verbose(LogInstanceCount)
            SdkLogger.verbose(LogDefaultInstanceState)

            SdkLogger.verbose {
                "$TAG addInstanceIfPossible() Is incoming instance default? " +
                        sdkInstance.appInfo.isDefaultInstance()
            }
            // The limit is checked before any appId lookup. So when five instances are held, even
            // re-adding an appId that is already present returns false rather than replacing it.
            if (instances.size >= MAX_INSTANCE_LIMIT) {
                SdkLogger.verbose(LogInstanceLimitReached)
                return false
            }

            if (sdkInstance.appInfo.isDefaultInstance()) {
                defaultInstance = sdkInstance
            }
            instances[sdkInstance.appInfo.appId] = sdkInstance
            return true
        }
    }

    fun getInstance(appId: String): SdkInstance? {
        return synchronized(lock) { instances[appId] }
    }

    private const val TAG = "Core_SdkInstanceManager"

    private const val MAX_INSTANCE_LIMIT = 5

    private val LogDefaultInstanceState = {
        "$TAG addInstanceIfPossible() Is default instance initialised? " + (defaultInstance != null)
    }

    private val LogInstanceCount = {
        "$TAG addInstanceIfPossible() Current Instance Count: " + instances.size
    }

    private val LogInstanceLimitReached = { "$TAG addInstanceIfPossible() Ignoring instance max limit reached." }
}
