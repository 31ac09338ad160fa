package moengage

import analytics.AnalyticsEvent
import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import org.greenrobot.eventbus.Subscribe

/**
 * Sends the app's analytics events to MoEngage once registered on the event bus; [context] is also
 * the one the user attributes are set with.
 */
class MoEngageEventLogger(val context: Context) {

    /** Events without a name are dropped; null property values are left out. */
    @Subscribe
    fun onEvent(event: AnalyticsEvent) {
        val name = event.eventName ?: return
        val properties = Properties()
        event.properties?.forEach { (key, value) -> if (value != null) properties.addAttribute(key, value) }
        MoEAnalyticsHelper.trackEvent(context, name, properties)
    }
}
