package network

import retrofit2.Retrofit

/**
 * Holds the Retrofit adapter for the main base URL; services are created from it.
 */
class ApiClient(@JvmField val retrofit: Retrofit)
