package network

import com.apptimize.Apptimize
import featureflag.FeatureFlags
import qc.f_2
import s7.c_2

class NetworkFailureLogger(
    private val featureFlags: FeatureFlags
) : c_2 {
    override fun a(
        exception: Throwable,
        params: Map<String, Any>
    ) {
        // The remote flag is checked on each failure; while it is off, nothing is recorded.
        if (Apptimize.isFeatureFlagOn("network_api_failure_logging_enabled")) {
            val recordKeys = f_2.a()
            params.forEach {
                recordKeys.c(it.key, it.value.toString())
            }
            recordKeys.b(exception)
        }
    }
}
