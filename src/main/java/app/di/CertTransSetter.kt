/*
 * Stores a nullable flag under certTransKey in the config preferences, refreshing the shared
 * CashLimitStore reference first; a null flag writes nothing.
 */
package app.di

import com.tech.bazaar.agent.app.AppApplication
import app.cashlimit.CashLimitStore
import app.prefs.getConfigPreferences

class CertTransSetter(private val application: AppApplication) : Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        (application.configStore.context as AppApplication).getConfigPreferences()
            .also { CashLimitStore.configPreferences = it }
            .edit().putBoolean("certTransKey", p1 ?: return).apply()
    }
}
