/*
 * Forwards every SdkBridge call unchanged to the ContextSdkBridge it was built with, kept only as
 * the interface type.
 */
package app.sdk.bridge

import sdk.SdkStorage

internal class DelegatingSdkBridge(
    contextBridge: ContextSdkBridge
) : SdkBridge {

    private val delegate: SdkBridge = contextBridge

    override fun getStorage(): SdkStorage = delegate.getStorage()
    override fun setToken(token: String) = delegate.setToken(token)
    override fun getAppId(): String = delegate.getAppId()
}
