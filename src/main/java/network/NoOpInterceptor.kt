package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fills the network-interceptor slot when certificate transparency is off: passes the request on
 * unchanged.
 */
class NoOpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
