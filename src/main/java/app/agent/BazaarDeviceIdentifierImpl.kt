package app.agent

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import device.BazaarDeviceIdentifier

/**
 * The device's Android ID: stable for this app on this device until a factory reset, and
 * available without a permission. Empty when the system has none.
 */
class BazaarDeviceIdentifierImpl(private val context: Context) : BazaarDeviceIdentifier {

    @SuppressLint("HardwareIds")
    override fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
