/*
 * Runs the picking steps inside the picker activity, configured once from that activity's intent
 * extras. A camera or single gallery pick either starts UCrop into a new cropped file or prepares
 * the image on the IO dispatcher and finishes at once. A crop result comes back with request code
 * 69 through handleUCropResult, which prepares the cropped file and finishes. The suspend methods
 * need a coroutine, and the crop path needs the activity to be an ImagePickerActivity.
 */
package app.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.imagepickerlibrary.image_picker.model.Picker
import com.example.imagepickerlibrary.image_picker.ui.ImagePickerActivity
import com.yalantis.ucrop.UCropActivity
import app.imagepicker.utils.DialogUtils
import app.imagepicker.utils.FileHelper
import java.io.File
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.imagepicker.prepareImage as prepareImageFile

internal class ProviderHelper(val activity: AppCompatActivity) {
    private val multiSelection: Boolean
    private val crop: Boolean
    private val cropOval: Boolean
    val compress: Boolean
    val maxWidth: Int
    val maxHeight: Int
    private val cropX: Float
    private val cropY: Float
    private val mimeTypes: Array<String>

    init {
        // The activity must be started with extras that hold an "extra.mime_types" array. Missing
        // extras fail on !! and a missing array fails the cast.
        val extras = activity.intent.extras!!
        multiSelection = extras.getBoolean("extra.multi_selection", false)
        crop = extras.getBoolean("extra.crop", false)
        cropOval = extras.getBoolean("extra.crop_oval", false)
        compress = extras.getBoolean("extra._is_to_compress", false)
        maxWidth = extras.getInt("extra.max_width", 0)
        maxHeight = extras.getInt("extra.max_height", 0)
        cropX = extras.getFloat("extra.crop_x", 0f)
        cropY = extras.getFloat("extra.crop_y", 0f)
        mimeTypes = extras.getStringArray("extra.mime_types") as Array<String>
    }

    /**
     * Handle UCrop result from activity's onActivityResult method.
     */
    suspend fun handleUCropResult(requestCode: Int, resultCode: Int, data: Intent?, capturedImagePath: Uri?) {
        // 69 is the request code startCrop uses. With null data the method returns without setting
        // a result, leaving the activity open.
        if (resultCode == Activity.RESULT_OK && requestCode == 69) {
            if (data == null) return
            // The uncropped capture is deleted only after a successful crop. resultUri must be
            // present, or the !! below throws.
            capturedImagePath?.let { deleteFile(it) }
            val resultUri = data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
            //save crop image
            val dialog = DialogUtils.createProgressDialog(activity as ImagePickerActivity, "Processing", false)
            dialog.show()
            val image = prepareImage(resultUri!!)
            val images = ArrayList<Picker>()
            images.add(image)
            dialog.hide()
            setResultAndFinish(images)
        } else if (resultCode == 96) {
            val cropError = data!!.getSerializableExtra("com.yalantis.ucrop.Error") as Throwable?
            setResultAndFinish(null)
        }
    }

    /**
     * Operation when image is taken from camera.
     */
    suspend fun performCameraOperation(mImageUri: Uri) {
        // The crop branch finishes nothing here; the cropped image returns later through
        // handleUCropResult.
        if (crop) {
            val uri = Uri.fromFile(FileHelper.createCroppedFile(activity.baseContext))
            startCrop(mImageUri, uri)
        } else {
            val image = prepareImage(mImageUri)
            val images = ArrayList<Picker>()
            images.add(image)
            // The source is deleted only when compress is set, after prepareImage returns.
            // deleteFile acts only if the Uri's path names an existing file.
            if (compress) deleteFile(mImageUri)
            setResultAndFinish(images)
        }
    }

    /**
     * Operation when single image is taken from gallery.
     */
    suspend fun performGalleryOperationForSingleSelection(mImageUri: Uri) {
        if (crop) {
            val uri = Uri.fromFile(FileHelper.createCroppedFile(activity.baseContext))
            startCrop(mImageUri, uri)
        } else {
            val image = prepareImage(mImageUri)
            val images = ArrayList<Picker>()
            images.add(image)
            if (compress) deleteFile(mImageUri)
            setResultAndFinish(images)
        }
    }

    /**
     * Operation when multiple image is taken from gallery.
     */
    suspend fun performMultiSelection(images: List<Uri>): ArrayList<Picker> {
        // Images are prepared one after another in input order. This method sets no result and
        // does not finish; its caller does that.
        val list = ArrayList<Picker>()
        for (i in images)
            list.add(prepareImage(i))
        return list
    }

    /**
     * To prepare image after taking from camera, folder or crop.
     */
    private suspend fun prepareImage(imagePath: Uri):Picker{
        return withContext(Dispatchers.IO){
            // The saving or compressing step, prepareImage in PrepareImageContinuation.kt, which this
            // member's name hides.
            return@withContext prepareImageFile(imagePath)
        }
    }

    /**
     * Return final result to calling activity
     *
     */
    private fun setResultAndFinish(images: ArrayList<Picker>?) {
        val intent = Intent()
        intent.putParcelableArrayListExtra("extra.selected_images", images)
        (Date()).toString()
        // RESULT_OK is set even when images is null.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * To crop image with UCrop library.
     */
    private fun startCrop(uri: Uri, destinationUri: Uri) {
        val options = Bundle().apply {
            putParcelable("com.yalantis.ucrop.InputUri", uri)
            putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
        }
        val ucropOptions:Bundle=Bundle().apply {
            // Fixed UCrop look: oval dims a circle, grid, frame and bottom controls are hidden,
            // and the aspect is 1:1 unless overridden below.
            putBoolean("com.yalantis.ucrop.CircleDimmedLayer",cropOval)
            putBoolean("com.yalantis.ucrop.ShowCropGrid", false)
            putBoolean("com.yalantis.ucrop.ShowCropFrame", false)
            putBoolean("com.yalantis.ucrop.HideBottomControls", true)
            putFloat("com.yalantis.ucrop.AspectRatioX",1f)
            putFloat("com.yalantis.ucrop.AspectRatioY", 1f)
        }
        options.putAll(ucropOptions)
        // Both proportions must be positive to replace the square. For example, 16 and 9 give
        // 16:9, while a 0 in either keeps 1:1.
        if (cropX > 0 && cropY > 0) {
            options.run {
                putFloat("com.yalantis.ucrop.AspectRatioX", cropX)
                putFloat("com.yalantis.ucrop.AspectRatioY", cropY)
            }
        }
        val x = maxWidth
        val y = maxHeight
        // A max size is sent only when both limits are positive, and each is raised to at least
        // 10. For example, maxWidth 5 and maxHeight 800 give 10 by 800.
        if (x > 0 && y > 0) {
            options.run {
                putInt("com.yalantis.ucrop.MaxSizeX", if (x < 10) 10 else x)
                putInt("com.yalantis.ucrop.MaxSizeY", if (y < 10) 10 else y)
            }
        }
        val intent = Intent().apply {
            setClass(activity, UCropActivity::class.java)
            putExtras(options)
        }
        activity.startActivityForResult(intent, 69)
    }

    companion object {
        private fun deleteFile(mImageUri: Uri) {
            // Uri.path is used as a file path; a Uri with no path makes the File constructor
            // throw.
            val file = File(mImageUri.path)
            if(file.exists())
                file.delete()
        }
    }
}
