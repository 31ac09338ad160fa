package utils

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The image at [path] as a string the image views load (a file uri). A relative path is taken
 * from the app's files folder. A path with no readable file gives "", which the CNIC views show as
 * "no image yet".
 */
fun imageFromPath(context: Context, path: String): String {
    val file = File(path).let { if (it.isAbsolute) it else File(context.filesDir, path) }
    return if (file.isFile && file.canRead()) Uri.fromFile(file).toString() else ""
}
