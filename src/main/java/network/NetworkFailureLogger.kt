/*
 * Sends network failures to Firebase Crashlytics with their parameters as custom keys, only while
 * a remote Apptimize flag is on.
 */
package network

import com.apptimize.Apptimize
import featureflag.FeatureFlags
import com.google.firebase.crashlytics.FirebaseCrashlytics
import networkconfig.FailureLogger

class NetworkFailureLogger(
    private val featureFlags: FeatureFlags
) : FailureLogger {
    override fun report(
        exception: Throwable,
        params: Map<String, Any>
    ) {
        if (Apptimize.isFeatureFlagOn("network_api_failure_logging_enabled")) {
            val recordKeys = FirebaseCrashlytics.getInstance()
            // Keys are set first so the recorded exception carries them, and each value is stored
            // as its toString text.
            params.forEach {
                recordKeys.setCustomKey(it.key, it.value.toString())
            }
            recordKeys.recordException(exception)
        }
    }
}
