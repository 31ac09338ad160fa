/*
 * Keeps the path lists used for emulator checks plus static helpers to test paths and read
 * properties. No method in this class combines them into a verdict, so callers must pair a list
 * with anyFileExists themselves.
 */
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
class EmulatorDetector(val context: Context) {

    /**
     * Built eagerly when the detector is constructed, from the same context.
     */
    val deviceInfo = DeviceInfoReader(context)

    val genymotionSockets = arrayOf("/dev/socket/genyd", "/dev/socket/baseband_genyd")

    val qemuSockets = arrayOf("/dev/socket/qemud", "/dev/qemu_pipe")

    /**
     * These names and the Andy and Nox lists have no directory, so File resolves them against the
     * process working directory.
     */
    val x86Files = arrayOf(
        "ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc",
        "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86",
        "init.vbox86.rc", "ueventd.vbox86.rc"
    )

    val andyFiles = arrayOf("fstab.andy", "ueventd.andy.rc")

    val noxFiles = arrayOf("fstab.nox", "init.nox.rc", "ueventd.nox.rc")

    companion object {
        // Stops at the first path that exists, so later paths are never checked; an empty array
        // returns false.
        fun anyFileExists(files: Array<String>): Boolean {
            files.forEach { file ->
                if (File(file).exists()) {
                    return true
                }
            }

            return false
        }

        // Calls a get(String) method on the given class by reflection, with the class object as
        // receiver. A missing method, or a result that is null or not a String, throws instead of
        // returning.
        fun getSystemProperty(`class`: Class<*>, property: String): String {
            return `class`.getMethod("get", *arrayOf<Class<*>>(String::class.java))
                .invoke(`class`, *arrayOf<Any>(property)) as String
        }
    }
}
