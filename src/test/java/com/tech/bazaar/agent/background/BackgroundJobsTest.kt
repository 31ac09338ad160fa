/*
 * Robolectric tests of work that starts with the app but has no screen of its own: location
 * tracking and its upload worker, the tracking-hours gate, push and in-app setup, the device-time
 * event and the emulator block. The class setup writes edited config files once, before any test
 * runs. Each test gets its own AppNetwork over the application and drives the app through AppStart
 * helpers. After each test, tearDown closes the network and resets AppStart.
 */
package com.tech.bazaar.agent.background

import analytics.AnalyticsEvent
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.AppComponent
import app.prefs.getConfigPreferences
import com.apptimize.Apptimize
import com.google.firebase.firestore.Documents
import com.moengage.core.MoEngage
import com.moengage.inapp.MoEInAppHelper
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.common.service.location.LocationBackgroundService
import com.tech.bazaar.agent.start.AppStart
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog
import datalayer.AppNetwork
import engagement.InAppLifecycleCallback
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.io.File

/** What runs without a screen of its own, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    companion object {
        /** Tracking hours that hold all day (the Firestore stand-in's documents) and the tracking flag on (Apptimize's). */
        @BeforeClass @JvmStatic
        fun keystore() {
            // Runs before the config files are written, so the keystore is ready for everything
            // that follows in the class.
            AppStart.keystore()
            // Reads the shipped documents resource as text. The !! fails the whole class if the
            // resource is absent.
            val shipped = Documents::class.java.getResourceAsStream(Documents.SHIPPED)!!.reader().readText()
            // The edited copy goes to a temporary file, and its path is published through the
            // Documents.SETTING system property.
            System.setProperty(Documents.SETTING, File.createTempFile("documents", ".json").apply {
                // The hours are changed by exact text replacement. If the shipped file does not
                // spell these fields exactly this way, the copy stays unchanged and the
                // hour-dependent tests then depend on the real clock.
                writeText(shipped.replace("\"starting_time_in_hours\": 8", "\"starting_time_in_hours\": 0")
                    .replace("\"ending_time_in_hours\": 21", "\"ending_time_in_hours\": 24"))
            }.path)
            System.setProperty(Apptimize.FLAGS_SETTING, File.createTempFile("flags", ".json")
                .apply { writeText("{\"is_location_tracking_enable\": true}") }.path)
        }
    }

    /** What the app's tracker posts on the event bus its analytics subscribe to. */
    class Events { val names = mutableListOf<String?>(); @Subscribe fun on(event: AnalyticsEvent) { names += event.eventName } }

    /**
     * JUnit builds a new test instance for each test, so each test also gets a fresh AppNetwork.
     */
    private val app = RuntimeEnvironment.getApplication() as AppApplication
    private val net = AppNetwork(app)

    @After
    fun tearDown() {
        net.close()
        AppStart.forget()
    }

    /** The agent is signed in with location granted, and the app has saved the tracking hours from Firestore. */
    private fun signedIn() {
        AppStart.saveAgent(net, "03001234567", "Karachi@123")
        AppStart.grantLocation()
        // Polls until the saved end hour reads "24", the value from the edited file. This proves
        // the app has fetched the hours before a test relies on them.
        assertTrue(AppStart.until { app.getConfigPreferences().getString("locationTrackingDurationEndKey", null) == "24" })
    }

    @Test
    fun trackingRecordsFixesThatTheWorkerUploads() {
        signedIn()
        // The synchronous executor runs work inline, and the app's own worker factory lets the
        // upload worker get its dependencies.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
            Configuration.Builder().setWorkerFactory(app.workerFactory).setExecutor(SynchronousExecutor()).build())
        AppStart.launch()
        // The shadow only records that the service was started. The service is built and run by
        // hand on the next line.
        val started = shadowOf(app).nextStartedService
        assertEquals(LocationBackgroundService::class.java.name, started.component!!.className)
        Robolectric.buildService(LocationBackgroundService::class.java, started).create().startCommand(0, 1)
        AppStart.locate()
        val dao = ((app as app.di.HiltApplication).generatedComponent() as AppComponent).bazaarAgentDatabaseProvider.get().locationDao()
        // Waits until at least one fix has been written and is still unsynced.
        assertTrue(AppStart.until { runBlocking { dao.getUnsynced() }.isNotEmpty() })

        // The customer map has scheduled the upload; WorkManager runs it once its period and network are there.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UNIQUE_BACKUP_WORKER").get().single()
        // The periodic work runs only once both its constraints and its period delay count as met.
        WorkManagerTestInitHelper.getTestDriver(app)!!.run { setAllConstraintsMet(work.id); setPeriodDelayMet(work.id) }
        assertTrue(AppStart.until { runBlocking { dao.getUnsynced() }.isEmpty() })
        // single() also checks that exactly one location row reached the server.
        assertEquals("24.8607", net.server.table("agentLocations").single()["latitude"].toString())
    }

    @Test
    fun outsideTheTrackingHoursNoServiceStarts() {
        signedIn()
        // commit() writes the end hour synchronously, so the value is in place when launch reads
        // it.
        app.getConfigPreferences().edit().putString("locationTrackingDurationEndKey", "0").commit()
        AppStart.launch()
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun pushAndInAppAreSetUpAtTheStart() {
        // No sign-in is needed here, because this setup happens at application start.
        assertTrue(AppStart.until { MoEInAppHelper.getInstance().lifeCycleListeners.any { it is InAppLifecycleCallback } })
        assertEquals(app.getString(R.string.moengage_key), MoEngage.getDefaultInstance().appId)
        assertNotNull(NotificationManagerCompat.from(app).getNotificationChannel("moe_default_channel"))
    }

    @Test
    fun aDeviceTimeChangeIsTracked() {
        // The subscriber records the name of each analytics event posted on the default bus.
        val events = Events().also { EventBus.getDefault().register(it) }
        app.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        assertTrue(AppStart.until { "on_device_time_change" in events.names })
    }

    @Test
    fun anEmulatorGetsABlockingDialogThatEndsTheApp() {
        // The fingerprint is set before launch because the check runs while the app starts.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_arm64/emu64a:15/AE3A/1:userdebug/dev-keys")
        val activity = AppStart.launch().get()
        val dialog = activity.supportFragmentManager.findFragmentByTag(BazaarGeneralDialog::class.java.name) as BazaarGeneralDialog
        // A non-cancelable dialog cannot be dismissed with back or an outside tap. Its button is
        // the only way out.
        assertFalse(dialog.isCancelable)
        assertEquals(activity.getString(R.string.rooted_emulated_device_error), dialog.binding.valueText.text.toString())
        dialog.binding.subtitleText.performClick()
        assertTrue(activity.isFinishing)
    }
}
