/*
 * Builds a Picker for a chosen image URI, either saving it as-is through ImageSaver or, when
 * compress is set, making a copy scaled within maxWidth and maxHeight.
 */
package app.imagepicker

import android.net.Uri
import app.imagepicker.utils.ImageCompressor
import app.imagepicker.utils.ImageSaver
import com.example.imagepickerlibrary.image_picker.model.Picker
import java.io.File
import java.util.Date

internal suspend fun ProviderHelper.prepareImage(uri: Uri): Picker {
    val dateTime: String = Date().toString()
    return if (!compress) {
        val file =
            File(ImageSaver.save(activity.baseContext, uri) ?: "")
        Picker(file.name, uri, file)
    } else {
        val file = ImageCompressor.compress(activity.baseContext, uri, maxWidth, maxHeight)
        // Shadows the input uri so the Picker points at the compressed file instead.
        val uri = Uri.fromFile(file)
        Picker(file.name, uri, file)
    }
}
