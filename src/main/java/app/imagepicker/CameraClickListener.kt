/*
 * Camera button handler for the chooser. Setting the provider to CAMERA before start makes start
 * launch directly instead of reopening the chooser. The dialog is then dismissed.
 */
package app.imagepicker

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.example.imagepickerlibrary.image_picker.model.ImageProvider

internal class CameraClickListener(private val picker:ImagePicker, private val callback:((Int, Intent?)->Unit)?, private val dialog:Dialog):View.OnClickListener{
    override fun onClick(v: View?) {
        picker.imageProvider= ImageProvider.CAMERA
        picker.start(callback)
        dialog.dismiss()
    }
}
