/*
 * Launches ImagePickerActivity for a single image from a fragment. start packs the picker options
 * into intent extras and launches through the activity's result registry, handing the result code
 * and data to the caller's callback. When the provider is BOTH, start first shows a chooser dialog
 * whose Camera and Gallery buttons set the provider and call start again, so the launch happens on
 * that second call. The chosen provider stays set afterwards, so later start calls skip the
 * chooser.
 */
package app.imagepicker

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.example.imagepickerlibrary.image_picker.ui.ImagePickerActivity
import com.tech.bazaar.agent.R
import com.example.imagepickerlibrary.image_picker.model.ImageProvider

class ImagePicker(private val fragment: Fragment) {
    /**
     * Resolved at construction, so the picker must be created while the fragment is attached;
     * requireActivity throws otherwise.
     */
    private val activity: Activity = fragment.requireActivity()
    var compress = false
    /**
     * BOTH makes start show the chooser first; CAMERA or GALLERY launches directly.
     */
    var imageProvider: ImageProvider = ImageProvider.BOTH
    /**
     * To set max size
     */
    var maxWidth = 0

    /**
     * To set max size
     */
    var maxHeight = 0
    private val galleryIcon = R.drawable.gallery
    private val cameraSwitchIcon = R.drawable.switch_camera
    /**
     * Get selected mime types
     *
     * @return array of selected mime types
     */
    private val mimeTypes = arrayOf("image/png", "image/jpeg", "image/jpg")

    /**
     * Registry key of the picker's result; a new pick replaces the callback of the previous one
     */
    private val resultKey = "app.imagepicker.ImagePicker"

    /**
     * To start activity
     */
    fun start(callback: ((Int, Intent?) -> Unit)?) {
        if (imageProvider == ImageProvider.BOTH) {
            showImageProviderDialog(callback)
        } else {
            val intent = Intent(activity, ImagePickerActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putSerializable("extra.image_provider", imageProvider)
                    putStringArray("extra.mime_types", mimeTypes)
                    // Multi-selection, crop, oval crop and max file size are fixed off here. The
                    // keys match those ProviderHelper reads, so a helper reading these extras
                    // never starts UCrop.
                    putBoolean("extra.multi_selection", false)
                    putBoolean("extra.crop", false)
                    putBoolean("extra.crop_oval",  false)
                    putBoolean("extra._is_to_compress", compress)
                    putLong("extra.image_max_size", 0)
                    putFloat("extra.crop_x", 0f)//aspect ratio x proportion
                    putFloat("extra.crop_y", 0f)//aspect ratio y proportion
                    // 0 means no limit downstream: ProviderHelper passes a max size to UCrop only
                    // when both values are above 0.
                    putInt("extra.max_width", maxWidth)
                    putInt("extra.max_height", maxHeight)
                    putInt("extra.gallery.icon", galleryIcon)
                    putInt("extra.camera_switch.icon", cameraSwitchIcon)
                })
            }
            if (fragment != null) {
                // Registered on the activity's registry without a lifecycle owner, which may be done
                // after the fragment is created; the callback gets the result when the picker finishes.
                val launcher = fragment.requireActivity().activityResultRegistry.register(resultKey, ActivityResultContracts.StartActivityForResult(), FragmentLauncherCallback(callback))
                // Unregistering on the fragment's ON_DESTROY drops the registry's hold on the
                // callback.
                fragment.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) launcher.unregister() })
                launcher.launch(intent)
            }else{
                val launcher = (activity as AppCompatActivity).activityResultRegistry.register(resultKey, ActivityResultContracts.StartActivityForResult(), ActivityLauncherCallback(callback))
                launcher.launch(intent)
            }
        }

    }

    private fun showImageProviderDialog(callback: ((Int, Intent?) -> Unit)?) {
        // The layout must contain TextViews with ids btnCamera and btnGallery. A missing id makes
        // findViewById return null, and the listener call below throws.
        val chooserView: View = View.inflate(activity.baseContext, R.layout.dialog_image_picker_chooser, null)

        val builder: Dialog = Dialog(activity,R.style.Theme_AppCompat_Dialog_Alert).apply {
            setContentView(chooserView)
        }
        // Each button gets this picker, the callback and the dialog, so it can switch the
        // provider, relaunch and dismiss.
        chooserView.findViewById<TextView>(R.id.btnCamera).setOnClickListener(CameraClickListener(this, callback, builder))
        chooserView.findViewById<TextView>(R.id.btnGallery).setOnClickListener(GalleryClickListener(this, callback, builder))
        builder.show()
    }
}
