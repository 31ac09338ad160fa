package device

import android.content.Context
import android.os.Build

/**
 * Reads what the build properties tell about the device. The context is not stored.
 */
class DeviceInfoReader(context: Context) {

    // True when the build properties are those of an emulator image (generic or SDK builds,
    // goldfish/ranchu hardware, Genymotion).
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            Build.HARDWARE == "goldfish" ||
            Build.HARDWARE == "ranchu" ||
            Build.PRODUCT == "sdk" ||
            Build.PRODUCT == "google_sdk"
}
