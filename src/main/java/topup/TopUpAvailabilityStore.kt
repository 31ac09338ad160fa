/*
 * Reads top-up availability through CashLimitStore and writes it into the app's config preferences
 * under the topupAvailability key.
 */
package topup

import app.agent.api.AgentApi
import app.cashlimit.CashLimitStore
import app.topup2.AvailabilityStatus
import com.tech.bazaar.agent.app.AppApplication
import app.prefs.getConfigPreferences

class TopUpAvailabilityStore(val dependencies: AgentApi, val sharedHelper: CashLimitStore) {

    fun getTopUpAvailability(): AvailabilityStatus {
        return sharedHelper.getTopupAvailability()
    }

    fun setTopUpAvailability(topUpAvailabilityStatus: AvailabilityStatus) {
        val sharedPreferences = AppApplication.getInstance().getConfigPreferences()
        // CashLimitStore's shared preferences are reassigned to the config preferences on every
        // write.
        CashLimitStore.sharedPreferences = sharedPreferences
        // The enum's name is stored, and apply() saves asynchronously.
        sharedPreferences.edit().putString("topupAvailability", topUpAvailabilityStatus.name).apply()
    }

}
