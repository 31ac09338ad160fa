/*
 * Saves a location-tracking interval string into the config preferences, updating the shared
 * CashLimitStore reference.
 */
package app.di

import com.tech.bazaar.agent.app.AppApplication
import app.cashlimit.CashLimitStore
import app.prefs.getConfigPreferences

class LocationIntervalSaver(private val application: AppApplication) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        // A null interval skips the write and leaves CashLimitStore untouched.
        p1?.let {
            (application.configStore.context as AppApplication).getConfigPreferences()
                .also { CashLimitStore.configPreferences = it }.edit()
                .putString("locationTrackingIntervalKey", it).apply()
        }
    }
}
