/*
 * Keeps the agent and the current customer in memory and mirrors them as JSON in preferences: the
 * agent in the secured store and the customer in the plain app store. Both are loaded once at
 * construction, and the agent is moved out of the plain store on the way. Callers write through
 * saveAgent, saveCustomer or saveCustomerResponse. isAgentValid wipes everything through
 * clearSession when the agent lacks a token or a first name.
 */
package app.session

import android.content.Context
import com.google.gson.Gson
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.data.source.remote.customer.CustomerModel
import com.tech.bazaar.agent.data.source.remote.customer.CustomerResponseModel
import app.agent2.BazaarAgent
import app.cashlimit.CashLimitStore
import app.prefs.getAppPreferences
import app.prefs.getConfigPreferences
import app.prefs.securedPreferences
import kotlinx.coroutines.CoroutineScope

class UserSessionRepository(
    private val context: Context,
    val sharedHelper: CashLimitStore,
    private val scope: CoroutineScope
) {
    /**
     * Both properties change only through the save methods and clearSession, each of which updates
     * memory and storage together.
     */
    var agent: BazaarAgent? = null
        private set
    var customer: CustomerModel? = null
        private set

    init {
        agent = loadAgent()

        // Unlike the agent, the customer is read from the plain app preferences. An absent key
        // yields an empty string, which Gson parses to null.
        val sharedPreference = (context as AppApplication).getAppPreferences()
        val json = sharedPreference.getString("bazaarCustomer", "")
        customer = Gson().fromJson(json, CustomerModel::class.java)
    }

    // Reads the agent from the secured preferences, moving it over from the plain ones first if needed.
    private fun loadAgent(): BazaarAgent? {
        val legacyPrefs = (context as AppApplication).getAppPreferences()

        val newPrefs = (context as AppApplication).securedPreferences(scope)
        // Any exception while reading, moving or parsing lands in the empty catch, so the method
        // returns null and no agent is loaded.
        try {
            val newJson = newPrefs.getString("bazaarAgent", "") ?: ""
            // Once the secured store holds a non-empty agent, the plain store is no longer
            // consulted.
            if (newJson.isNotEmpty()) return Gson().fromJson(newJson, BazaarAgent::class.java)

            val legacyJson = legacyPrefs.getString("bazaarAgent", "")
            if (legacyJson.orEmpty().isEmpty()) return null

            val raw = legacyPrefs.getString("bazaarAgent", "")

            // The raw JSON is copied unchanged. It is parsed only after the move, by reading it
            // back from the secured store.
            newPrefs.edit().putString("bazaarAgent", raw).apply()
            // Only bazaarAgent is dropped from the plain store; bazaarCustomer stays.
            legacyPrefs.edit().remove("bazaarAgent").apply()

            val migratedJson = newPrefs.getString("bazaarAgent", "") ?: ""
            return Gson().fromJson(migratedJson, BazaarAgent::class.java)
        } catch (e: Exception) { }
        return null
    }

    /**
     * Empty when there is no customer or the customer has no channel.
     */
    val customerCode: String
        get() = customer?.customerChannel ?: ""

    /**
     * Valid when either token or authToken is non-empty and firstName is non-empty. For example,
     * token "", authToken "x" and firstName "A" passes. A null agent always fails, and any failure
     * wipes the whole session as a side effect.
     */
    fun isAgentValid(): Boolean {
        val tokenValid  = !agent?.token.isNullOrEmpty() || !agent?.authToken.isNullOrEmpty()
        val agentValid = !agent?.firstName.isNullOrEmpty()

        if (!tokenValid || !agentValid) {
            clearSession()
            return false
        }
        return true
    }

    /**
     * Drops both in-memory values and clears the app, Order, config and secured preference stores.
     * The first three are reached through sharedHelper's context and the secured store through
     * this class's context.
     */
    fun clearSession() {
        agent = null
        customer = null

        (sharedHelper.context as AppApplication).getAppPreferences().edit()
            .clear().apply()

        (sharedHelper.context as AppApplication).applicationContext
            .getSharedPreferences("Order", Context.MODE_PRIVATE).edit().clear().apply()

        (sharedHelper.context as AppApplication).getConfigPreferences().edit().clear().apply()
        (context as AppApplication).securedPreferences(scope).edit().clear().apply()

        // cancelAllWork cancels every unfinished WorkManager job of the app, not only jobs linked
        // to this session.
        val scheduler = androidx.work.WorkManager.getInstance(context)
        scheduler.cancelAllWork()
    }

    /**
     * Keeps the agent in memory and writes its JSON to the secured store under the key loadAgent
     * checks first. A null agent is stored as the JSON text null.
     */
    fun saveAgent(agent: BazaarAgent?) {
        this.agent = agent

        (context as AppApplication).securedPreferences(scope).edit().run {
            putString("bazaarAgent", Gson().toJson(agent).toString())
            apply()
        }
    }

    /**
     * Writes the customer JSON to the plain app store under the key read during construction.
     */
    fun saveCustomer(customer: CustomerModel?) {
        this.customer = customer

        (context as AppApplication).getAppPreferences().edit().run {
            putString("bazaarCustomer", Gson().toJson(customer).toString())
            apply()
            commit()
        }
    }

    /**
     * Builds a CustomerModel from the response. A null ownerName, storeName, address text or
     * zoneId becomes an empty string, and latitude and longitude stay null when there is no
     * address. Each partner channel is copied field by field.
     */
    fun saveCustomerResponse(customer: CustomerResponseModel, visitId: String) {
        val model = CustomerModel(
            customer.id,
            customer.ownerName ?: "",
            "",
            customer.phone,
            customer.storeName ?: "",
            customer.address?.address ?: "",
            "",
            customer.address?.zoneId ?: "",
            latitude = customer.address?.latitude,
            longitude = customer.address?.longitude,
            status = customer.status,
            customerChannel = customer.customerChannel,
            partnerChannels = customer.partnerChannels.map { partner ->
                CustomerModel.PartnerDto(
                    partnerId = partner.partnerId,
                    customerChannel = partner.customerChannel,
                    zoneId = partner.zoneId
                )
            }
        )
        // visitId is set before saving, so the saved model carries it.
        model.visitId = visitId
        saveCustomer(model)
    }
}
