package app.imagepicker.utils

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog

/**
 * Dialogs the image picker shows while it works.
 */
object DialogUtils {

    /**
     * A spinner with [message], for the time an image is being prepared; not shown yet.
     */
    @Suppress("DEPRECATION")
    fun createProgressDialog(activity: Activity, message: String, cancelable: Boolean): Dialog {
        return ProgressDialog(activity).apply {
            isIndeterminate = true
            setMessage(message)
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
        }
    }
}
