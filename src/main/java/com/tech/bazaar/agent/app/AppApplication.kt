/*
 * Starts the application process: it stores itself as the static application context, creates a
 * random session ID, then sets up several libraries on a background coroutine. Those libraries are
 * Firebase, MoEngage push and in-app messaging, Firebase Analytics, Apptimize experiments, user
 * identity for Apptimize and MoEngage, and Mixpanel super properties. The coroutine ends by
 * starting three Firestore config reads. Hilt injects the fields during super.onCreate, before the
 * body uses them, and WorkManager gets Hilt's worker factory through the Configuration.Provider
 * hook. The setup steps run in the order written, but the Firestore results arrive later through
 * task listeners. Each listener passes either the fetched document or null to a saver built on
 * this application.
 */
package com.tech.bazaar.agent.app

import app.agent.analytics.AgentEventTracker
import analytics.AnalyticsInitializer
import android.app.Application
import android.content.Context
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.multidex.MultiDex
import androidx.work.Configuration
import com.apptimize.Apptimize
import com.apptimize.ApptimizeOptions
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.FirebaseFirestore
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.moengage.core.DataCenter
import com.moengage.core.LogLevel
import com.moengage.core.MoEngage
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.inapp.MoEInAppHelper
import com.tech.bazaar.agent.R
import dagger.hilt.android.HiltAndroidApp
import engagement.InAppLifecycleCallback
import engagement.MoEngageInitializer
import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.firestore.settings.CertificateTransparencyCallback
import app.firestore.settings.FirestoreHolder
import app.firestore.settings.LocationIntervalCallback
import app.firestore.settings.TimeRangeCallback
import app.cashlimit.CashLimitStore
import app.di.CertTransSetter
import app.di.HiltApplication
import app.di.LocationDurationSaver
import app.di.LocationIntervalSaver
import java.math.BigInteger
import java.security.MessageDigest
import java.util.UUID
import javax.inject.Inject

@HiltAndroidApp
class AppApplication : HiltApplication(), Configuration.Provider {

    /**
     * Holds the process-wide application reference. appContext is assigned in onCreate, so reading
     * it or calling getInstance before then throws, because the lateinit property is still
     * uninitialized.
     */
    companion object AppContextHolder {
        private const val APPTIMIZE_APP_KEY = "YOUR_APPTIMIZE_APP_KEY"

        /**
         * Renames the JVM getter to application(). Without this, the property getter and the
         * explicit getAppContext function below would have the same JVM signature and clash.
         */
        @get:JvmName("application")
        lateinit var appContext: Application

        /** The running application, for callers outside the DI graph. */
        @JvmStatic
        fun getInstance(): AppApplication = appContext as AppApplication

        @JvmStatic
        fun getAppContext(): Context = appContext
    }

    @Inject lateinit var analyticsInitializer: AnalyticsInitializer
    @Inject lateinit var workerFactory: HiltWorkerFactory
    @Inject lateinit var moEngageInitializer: MoEngageInitializer
    @Inject lateinit var fireBaseGet: FirestoreHolder
    @Inject lateinit var appEvents: AgentEventTracker
    @Inject lateinit var mixpanelAPI: MixpanelAPI
    @Inject lateinit var configStore: CashLimitStore

    /**
     * Gets a random UUID in onCreate. It is empty only before that, and the Mixpanel step fills it
     * if it is still empty.
     */
    var sessionId: String = ""

    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other children. The IO
     * dispatcher keeps onCreate's setup work off the main thread.
     */
    val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * WorkManager reads this when it initializes, so workers are created by Hilt's factory and can
     * receive injected dependencies.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * Tracks app_close and flushes Mixpanel so queued events are sent, then cancels appScope last,
     * which stops any setup still running in it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        appEvents.eventSender.track(AnalyticsEvent("app_close", null))
        mixpanelAPI.flush()

        appScope.cancel()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Loads the secondary dex files before other code needs their classes. On API 21 and
        // higher the platform already does this.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the coroutine launches, so code in it and anywhere after onCreate can
        // use the companion accessors.
        appContext = this
        sessionId = UUID.randomUUID().toString()
        // This block runs on an IO thread after onCreate returns, so other components may start
        // before Firebase, MoEngage or analytics are ready.
        appScope.launch {
            FirebaseApp.initializeApp(this@AppApplication)

            val moEngageKey = getString(R.string.moengage_key)
            // An internal start hook of the MoEngage SDK, under an obfuscated name no library here serves, stood here.
            val moEngage = MoEngage.Builder(moEngageInitializer.application, moEngageKey)
                .setDataCenter(DataCenter.DATA_CENTER_3)
                .configureNotificationMetaData(
                    NotificationConfig(
                        R.drawable.bazaar_logo,
                        R.drawable.bazaar_logo,
                        android.R.color.white,
                        true
                    )
                )
                .configureFcm(FcmConfig(true))
                .configureLogs(LogConfig(LogLevel.VERBOSE, false))
                .build()
            // Registers the built configuration as the default MoEngage instance before the
            // initializer finishes setup. The self-handled listener does nothing with the
            // campaigns it gets, and the click listener returns false for every click.
            MoEngage.initialiseDefaultInstance(moEngage)
            MoEngageInitializer.completeSetup()
            MoEInAppHelper.getInstance().setSelfHandledListener { }
            MoEInAppHelper.getInstance().addInAppLifeCycleListener(InAppLifecycleCallback())
            MoEInAppHelper.getInstance().setClickActionListener { false }

            val analytics = analyticsInitializer
            // Registers the initializer on its own event bus so its subscriber methods receive
            // posted events.
            analytics.eventBus.register(analytics)
            val context = analytics.context
            analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
            val experiments = analytics.experimentInitializer
            experiments.prepare()
            val options = ApptimizeOptions().setVisualChangesEnabled(false)
            options.setLogLevel(ApptimizeOptions.LogLevel.OFF)
            // Apptimize is set up with visual changes disabled and logging off.
            // android_version_code is then set to the fixed value 40906, not read from the
            // package.
            Apptimize.setup(context, APPTIMIZE_APP_KEY, options)
            Apptimize.setUserAttribute("android_version_code", 40906)
            experiments.prepare()
            Apptimize.setup(context, APPTIMIZE_APP_KEY)

            val userSession = analytics.userSessionRepository
            val userData = userSession.agent
            // Skipped when no agent is stored. Nullable profile fields become empty strings, so
            // every attribute is still set, and language is always "en".
            if (userData != null) {
                val userId = userData.userId
                Apptimize.setCustomerUserId(userId)
                Apptimize.setPilotTargetingId(userId)
                Apptimize.setUserAttribute("user_id", userId)
                Apptimize.setUserAttribute("first_name", userData.firstName ?: "")
                Apptimize.setUserAttribute("last_name", userData.lastName ?: "")
                Apptimize.setUserAttribute("email", userData.email ?: "")
                Apptimize.setUserAttribute("mobile_number", userData.phone ?: "")
                Apptimize.setUserAttribute("language", "en")
                Apptimize.setUserAttribute("latitude", userData.latitude ?: "")
                Apptimize.setUserAttribute("longitude", userData.longitude ?: "")
            }

            // Reads the agent again for MoEngage identity. The tracker is registered on the
            // default EventBus only when a user exists.
            val user = userSession.agent
            if (user != null) {
                val userId = user.userId
                val firstName = user.firstName
                val lastName = user.lastName
                val userName = user.phone
                val email = user.email
                val userTracker = analytics.moEngageUserTracker
                EventBus.getDefault().register(userTracker)
                val trackerContext = userTracker.context
                MoEAnalyticsHelper.setUniqueId(trackerContext, userId)
                MoEAnalyticsHelper.setFirstName(trackerContext, firstName)
                MoEAnalyticsHelper.setLastName(trackerContext, lastName)
                MoEAnalyticsHelper.setUserName(trackerContext, userName)
                // The phone value serves as the user name, and it is set as the mobile number only
                // when it is not blank.
                if (userName.isNotBlank()) {
                    MoEAnalyticsHelper.setMobileNumber(trackerContext, userName)
                }
                MoEAnalyticsHelper.setEmailId(trackerContext, email)
            }

            // Mixpanel super properties sent with every event
            val properties = JSONObject()
            val application = context as AppApplication
            var currentSessionId = application.sessionId
            // Falls back to a fresh UUID and stores it back if the session ID is empty, so
            // BA_SessionId is never sent blank.
            if (currentSessionId.isEmpty()) {
                currentSessionId = UUID.randomUUID().toString()
                application.sessionId = currentSessionId
            }
            val currentTimeMillis = System.currentTimeMillis()
            properties.put("BA_SessionId", currentSessionId)
            // MD5 of "agent-app" + timestamp as 32 hex digits
            val md = MessageDigest.getInstance("MD5")
            // Hex digest of "agent-app" followed by the millisecond timestamp. BigInteger's
            // toString drops leading zeros, so a digest starting with byte 0x0a yields 31 digits,
            // and padStart restores 32.
            val secretKey = BigInteger(1, md.digest("agent-app$currentTimeMillis".toByteArray()))
                .toString(16)
                .padStart(32, '0')
            properties.put("vector_secret_key", secretKey)
            properties.put("vector_time_stamp", currentTimeMillis.toString())
            val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
            // Spaces are stripped from the label, so "My App" is sent as "MyApp".
            properties.put("vector_app_name", appName.replace(" ", ""))
            analytics.mixpanel.registerSuperProperties(properties)

            // Initialize Firebase config listeners
            val certTransSetter = CertTransSetter(this@AppApplication)
            // Each of the three reads fetches one document from the Configs collection. On success
            // the matching callback parses it, and on failure the saver receives null. The
            // requests run concurrently, and their listeners run on the main thread by default,
            // not in appScope, so cancelling appScope does not stop them.
            fireBaseGet.db = FirebaseFirestore.getInstance()
            val flagsTask = fireBaseGet.db.collection("Configs").document("Flags").get()
            val flagsCallback = CertificateTransparencyCallback(certTransSetter)
            flagsTask.addOnSuccessListener { flagsCallback(it) }
                .addOnFailureListener { certTransSetter(null) }

            // The saver for the tracking-duration document gets its time-range value or null.
            val durationSaver = LocationDurationSaver(this@AppApplication)
            fireBaseGet.db = FirebaseFirestore.getInstance()
            val durationTask = fireBaseGet.db.collection("Configs").document("Location Tracking Duration").get()
            val durationCallback = TimeRangeCallback(durationSaver)
            durationTask.addOnSuccessListener { durationCallback(it) }
                .addOnFailureListener { durationSaver(null) }

            // The saver for the tracking-interval document gets its interval value or null.
            val intervalSaver = LocationIntervalSaver(this@AppApplication)
            fireBaseGet.db = FirebaseFirestore.getInstance()
            val intervalTask = fireBaseGet.db.collection("Configs").document("Location Tracking Interval").get()
            val intervalCallback = LocationIntervalCallback(intervalSaver)
            intervalTask.addOnSuccessListener { intervalCallback(it) }
                .addOnFailureListener { intervalSaver(null) }
        }
    }
}
