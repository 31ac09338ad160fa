package analytics

import android.content.Context
import android.os.Bundle
import app.core.RootBeerHolder
import app.session.UserSessionRepository
import app.ui.DateUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import featureflag.FeatureFlags
import moengage.MoEngageEventLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import tracking.EventSender

/**
 * Holds the analytics services the application sets up at start (Firebase Analytics, Mixpanel,
 * MoEngage, the Apptimize experiments) and, once registered on [eventBus], sends every
 * [AnalyticsEvent] posted there to Firebase Analytics and Mixpanel; MoEngage gets it through
 * [moEngageUserTracker].
 */
class AnalyticsInitializer(
    val context: Context,
    private val eventSender: EventSender,
    val userSessionRepository: UserSessionRepository,
    val mixpanel: MixpanelAPI,
    private val rootDetection: RootBeerHolder,
    private val dateUtils: DateUtils,
    val moEngageUserTracker: MoEngageEventLogger
) {

    val eventBus: EventBus = EventBus.getDefault()

    /** Set by the application once the default FirebaseApp exists; events before that go to Mixpanel only. */
    var firebaseAnalytics: FirebaseAnalytics? = null

    /** Declares the Apptimize variables, which must exist before Apptimize.setup. */
    val experimentInitializer = FeatureFlags()

    /** Events without a name are dropped; null property values are left out. */
    @Subscribe
    fun onEvent(event: AnalyticsEvent) {
        val name = event.eventName ?: return
        val properties = event.properties.orEmpty().filterValues { it != null }
        val bundle = Bundle()
        for ((key, value) in properties) {
            when (value) {
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Number -> bundle.putDouble(key, value.toDouble())
                else -> bundle.putString(key, value.toString())
            }
        }
        firebaseAnalytics?.logEvent(name, bundle)
        mixpanel.track(name, JSONObject(properties))
    }
}
