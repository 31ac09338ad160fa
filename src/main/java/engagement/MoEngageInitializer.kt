package engagement

import android.app.Application
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

/**
 * Holds the application MoEngage is initialised with; [completeSetup] finishes the set-up once the
 * default instance is initialised.
 */
class MoEngageInitializer(val application: Application) {

    init {
        initializedApplication = application
    }

    companion object {
        private const val PUSH_CHANNEL_ID = "moe_default_channel"

        private var initializedApplication: Application? = null

        /**
         * Creates the notification channel MoEngage posts its pushes to; does nothing before an
         * initializer has been built.
         */
        @JvmStatic
        fun completeSetup() {
            val application = initializedApplication ?: return
            val channel = NotificationChannelCompat.Builder(PUSH_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("General")
                .build()
            NotificationManagerCompat.from(application).createNotificationChannel(channel)
        }
    }
}
