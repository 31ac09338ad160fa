/*
 * Adds a bearer token from tokenProvider to each outgoing request before passing it on.
 */
package net.quameren

import auth.TokenProvider
import network.TokenProvider as StoredTokenProvider
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(tokenProvider: StoredTokenProvider) : Interceptor {

    val tokenProvider: TokenProvider = tokenProvider

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val request = original.newBuilder()
        // header() replaces any Authorization value already on the request; the token is read
        // again on every call.
        request.header("Authorization", "Bearer ${tokenProvider.getToken()}")
        return chain.proceed(request.build())
    }
}
