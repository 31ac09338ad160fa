package app.di

import com.tech.bazaar.agent.app.AppApplication
import app.cashlimit.CashLimitStore
import app.utils.getConfigPreferences

/**
 * Writes the flag under certTransKey, after pointing CashLimitStore.configPreferences at the same
 * preferences.
 */
class CertTransSetter(private val application: AppApplication) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        (application.sharedHelper.context as AppApplication).getConfigPreferences()
            .also { CashLimitStore.configPreferences = it }
            .edit().putBoolean("certTransKey", p1).apply()
    }
}
