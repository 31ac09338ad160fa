package dialog

import android.app.Activity
import android.app.AlertDialog

/**
 * The reason shown to the user before the permissions are asked for again.
 */
class PermissionMessage(val message: String) {

    /**
     * Shows [message]; [onAccepted] runs only when the user confirms.
     */
    fun show(activity: Activity, onAccepted: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> onAccepted() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
