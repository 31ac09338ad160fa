package agentload.di

import agentload.AgentLoadDbFactory
import collection.api.CashLimitService
import retrofit2.Retrofit

/**
 * Creates the [CashLimitService] from the app's main Retrofit adapter, once, on first use.
 */
class AgentLoadDbFactoryImpl(private val retrofit: Retrofit) : AgentLoadDbFactory {

    private val cashLimitService: CashLimitService by lazy {
        retrofit.create(CashLimitService::class.java)
    }

    override val data: Any
        get() = cashLimitService

    override fun service(): Any = cashLimitService
}
