package app.imagepicker.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

/**
 * Keeps a picked image as it is: its bytes are copied into the app's cache, so the result no
 * longer depends on the source the uri points at.
 */
object ImageSaver {

    /**
     * Copies the image behind [uri] into the picker's cache folder.
     *
     * @return the copy's absolute path, or null when the uri can't be read or the copy can't be written
     */
    fun save(context: Context, uri: Uri): String? {
        val file = FileHelper.createImageFile(context, "IMG")
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source ->
                file.outputStream().use { target -> source.copyTo(target) }
            }
            file.absolutePath
        } catch (e: IOException) {
            file.delete()
            null
        } catch (e: SecurityException) {
            file.delete()
            null
        }
    }
}
