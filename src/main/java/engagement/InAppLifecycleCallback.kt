/*
 * MoEngage calls onShown and onDismiss on this listener; each writes one debug line with the
 * campaign's id and name.
 */
package engagement

import android.util.Log
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.model.InAppData

/**
 * Logs each MoEngage in-app campaign as it is shown and dismissed.
 */
class InAppLifecycleCallback : InAppLifeCycleListener {

    override fun onShown(inAppData: InAppData) {
        Log.d(TAG, "in-app shown: ${inAppData.campaignId} ${inAppData.campaignName}")
    }

    override fun onDismiss(inAppData: InAppData) {
        Log.d(TAG, "in-app dismissed: ${inAppData.campaignId} ${inAppData.campaignName}")
    }

    private companion object {
        /**
         * One tag, so both log lines filter together in logcat.
         */
        const val TAG = "InAppLifecycle"
    }
}
