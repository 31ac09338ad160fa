package security.emulator

import android.content.Context
import device.DeviceInfoReader
import java.io.File

/**
 * This class will detect the presence of emulators:
 * - On Genymotion
 * - On QEMU
 * - Files used by x86
 * - Files added by emulators (Andy, Nox)
 */
internal class EmulatorDetector(private val context: Context) {

    private val deviceInfo = DeviceInfoReader(context)

    private val genymotionSockets = arrayOf("/dev/socket/genyd", "/dev/socket/baseband_genyd")

    private val qemuSockets = arrayOf("/dev/socket/qemud", "/dev/qemu_pipe")

    private val x86Files = arrayOf(
        "ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc",
        "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86",
        "init.vbox86.rc", "ueventd.vbox86.rc"
    )

    private val andyFiles = arrayOf("fstab.andy", "ueventd.andy.rc")

    private val noxFiles = arrayOf("fstab.nox", "init.nox.rc", "ueventd.nox.rc")

    companion object {
        // Stops at the first path that exists; an empty array yields false.
        private fun anyFileExists(files: Array<String>): Boolean {
            files.forEach { file ->
                if (File(file).exists()) {
                    // forEach is inline, so this returns from anyFileExists itself, not just the
                    // lambda.
                    return true
                }
            }

            return false
        }

        // Calls a static get(String) by reflection, so the receiver argument is ignored. A missing
        // method, a failed call or a non-String result throws.
        private fun getSystemProperty(`class`: Class<*>, property: String): String {
            return `class`.getMethod("get", *arrayOf<Class<*>>(String::class.java))
                .invoke(`class`, *arrayOf<Any>(property)) as String
        }
    }
}
