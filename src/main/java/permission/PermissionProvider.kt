package permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import app.context2.ContextProcessor
import dialog.PermissionMessage
import java.lang.ref.WeakReference

/**
 * The permissions a location request needs, and how they are asked for. The context comes from
 * the location manager that uses this provider.
 */
class PermissionProvider(
    val permissions: Array<String>,
    private val rationaleMessage: PermissionMessage?
) {

    var contextProcessorReference: WeakReference<ContextProcessor>? = null

    /**
     * Asks for the permissions through the current activity, after the rationale message when
     * the system says one is due. Returns false when there is no activity to ask from.
     */
    fun requestPermissions(): Boolean {
        val activity = contextProcessorReference?.get()?.findActivity() ?: return false
        val rationaleDue = permissions.any {
            ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
        }
        if (rationaleDue && rationaleMessage != null) {
            rationaleMessage.show(activity) { ask(activity) }
        } else {
            ask(activity)
        }
        return true
    }

    private fun ask(activity: Activity) {
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 23
    }
}
