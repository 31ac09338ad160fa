package app.context2

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

// Holds the application context together with weak references
// to an activity and a fragment.
class ContextProcessor(
    val context: Context
) {

    /**
     * Only an Application context is accepted; anything else throws IllegalArgumentException, so
     * no shorter-lived context is held here.
     */
    init {
        require(context is Application) {
            "ContextProcessor can only be initialized with Application!"
        }
    }

    val activityRef: WeakReference<Activity> = WeakReference(null)
    val fragmentRef: WeakReference<Fragment> = WeakReference(null)

    // Returns the referenced activity, else the activity of the referenced fragment.
    fun findActivity(): Activity? {
        // The referenced activity wins. Otherwise the fragment's activity is used, which is null
        // while the fragment is detached.
        return when {
            activityRef.get() != null -> {
                activityRef.get()
            }
            fragmentRef.get() != null && fragmentRef.get()!!.activity != null -> {
                fragmentRef.get()!!.activity
            }
            else -> null
        }
    }
}
