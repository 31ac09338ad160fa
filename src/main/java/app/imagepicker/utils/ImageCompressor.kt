package app.imagepicker.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.IOException

/**
 * Makes a smaller JPEG copy of a picked image, scaled down to fit a maximum size.
 */
object ImageCompressor {

    /** JPEG quality of the compressed copy. */
    private const val QUALITY = 80

    /**
     * Decodes the image behind [uri], scales it down (keeping its proportions) until it fits
     * [maxWidth] x [maxHeight], and writes it as a JPEG into the picker's cache folder. A size of
     * zero or less on either side keeps the image's own size. A smaller image is never enlarged.
     *
     * @return the compressed file
     * @throws IOException when the uri can't be read or isn't an image
     */
    fun compress(context: Context, uri: Uri, maxWidth: Int, maxHeight: Int): File {
        val resolver = context.contentResolver
        // First pass reads only the size, so a large photo can be decoded at a reduced sample size.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds); Unit }
            ?: throw IOException("Cannot open $uri")
        val limited = maxWidth > 0 && maxHeight > 0
        var sampleSize = 1
        if (limited && bounds.outWidth > 0 && bounds.outHeight > 0) {
            while (bounds.outWidth / (sampleSize * 2) >= maxWidth && bounds.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2
            }
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        var bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("Cannot decode $uri")
        if (limited && (bitmap.width > maxWidth || bitmap.height > maxHeight)) {
            val scale = minOf(maxWidth / bitmap.width.toFloat(), maxHeight / bitmap.height.toFloat())
            val width = maxOf(1, Math.round(bitmap.width * scale))
            val height = maxOf(1, Math.round(bitmap.height * scale))
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
        val file = FileHelper.createImageFile(context, "IMG")
        file.outputStream().use { out ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw IOException("Cannot write $file")
            }
        }
        return file
    }
}
