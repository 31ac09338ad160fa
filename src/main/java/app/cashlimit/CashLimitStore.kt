/*
 * Keeps cash-limit state backed by Android preferences. The companion reads top-up availability
 * from the config preferences on every call and matches the stored string against
 * AvailabilityStatus names. Each instance parses a CashLimitInfo from JSON in the app preferences
 * once, in init. The idempotency key is written to those same app preferences.
 */
package app.cashlimit

import android.content.Context
import android.content.SharedPreferences
import app.prefs.getAppPreferences
import app.prefs.getConfigPreferences
import app.topup2.AvailabilityStatus
import cashlimit2.CashLimitInfo
import com.google.gson.Gson
import com.tech.bazaar.agent.app.AppApplication

class CashLimitStore(val context: Context,val gson:Gson) {

    companion object {

        /**
         * Reassigned from the application on every getTopupAvailability call, so it holds a value
         * only after the first call.
         */
        lateinit var configPreferences: SharedPreferences

        // The last config preferences handed out by the location service and the top-up store.
        lateinit var preferences: SharedPreferences
        lateinit var sharedPreferences: SharedPreferences

        const val PREF_KEY_IDEMPOTENCY_KEY = "idempotencyKey"
        /**
         * CashLimitWriter writes the JSON under this key, and init reads it back.
         */
        const val PREF_KEY_CASHLIMIT_INFO = "cashLimitInfo"

        fun getTopupAvailability(): AvailabilityStatus {
            configPreferences = AppApplication.getInstance().getConfigPreferences()

            val status = configPreferences.getString("topupAvailability", "") ?: ""

            // Unknown or missing values fall back to DISABLED
            return AvailabilityStatus.values().firstOrNull { it.name == status }
                ?: AvailabilityStatus.DISABLED
        }

        /** The stored top-up availability, read afresh on each access. */
        val storeTopupAvailabilityStatus: AvailabilityStatus
            get() = getTopupAvailability()

    }


    var cashLimit : CashLimitInfo? = null

    fun saveIdempotencyKey(key: String) {
        AppApplication.getInstance().getAppPreferences()
            .edit().putString(PREF_KEY_IDEMPOTENCY_KEY, key).apply()
    }

    fun getTopupAvailability(): AvailabilityStatus = Companion.getTopupAvailability()

    init {
        // The cast sits inside the try, so a context that is not AppApplication and JSON that
        // fails to parse both leave cashLimit null.
        cashLimit =  try {
            gson.fromJson((context as AppApplication).getAppPreferences().getString(
                PREF_KEY_CASHLIMIT_INFO,
                ""
            ), CashLimitInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

}
