/*
 * Declares three SDK operations: fetching storage, setting a token and reading the app id.
 */
package app.sdk.bridge

import sdk.SdkStorage

interface SdkBridge {
    fun getStorage(): SdkStorage
    fun setToken(token: String)
    fun getAppId(): String
}
