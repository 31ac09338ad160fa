package app.imagepicker.utils

import android.content.Context
import java.io.File

/**
 * Files of the image picker, all kept in one folder of the app's cache.
 */
object FileHelper {

    private const val FOLDER = "image_picker"

    /**
     * A new file for the cropper to write its output into.
     */
    fun createCroppedFile(context: Context): File = createImageFile(context, "CROP")

    /**
     * A new, not yet written JPEG file named by [prefix] and the current time, in the picker's
     * cache folder (made when missing).
     */
    internal fun createImageFile(context: Context, prefix: String): File {
        val folder = File(context.cacheDir, FOLDER)
        folder.mkdirs()
        var file = File(folder, "${prefix}_${System.currentTimeMillis()}.jpg")
        var count = 1
        // Two images in the same millisecond get different names.
        while (file.exists()) {
            file = File(folder, "${prefix}_${System.currentTimeMillis()}_${count++}.jpg")
        }
        return file
    }
}
