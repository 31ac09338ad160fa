/*
 * Saves a start and end pair of location-tracking duration strings into the config preferences,
 * and ignores a null pair.
 */
package app.di

import com.tech.bazaar.agent.app.AppApplication
import app.cashlimit.CashLimitStore
import app.prefs.getConfigPreferences

class LocationDurationSaver(private val application: AppApplication) :
    Function1<Pair<String?, String>?, Unit> {
    override fun invoke(p1: Pair<String?, String>?,) {
        p1?.let { (first, second),  ->
            (application.configStore.context as AppApplication).getConfigPreferences()
                .also { CashLimitStore.configPreferences = it }
                .edit().putString("locationTrackingDurationStartKey", first)
                .apply()
            // Reuses the CashLimitStore preferences assigned just above, so this second, separate
            // apply must stay after that assignment.
            CashLimitStore.configPreferences.edit().putString("locationTrackingDurationEndKey", second).apply()
        }
    }
}
