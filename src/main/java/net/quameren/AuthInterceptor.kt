package net.quameren

import auth.TokenProvider
import authstore.StoredTokenProvider
import fw.e0_2
import fw.u_2
import fw.z_2
import kw.f_2

internal class AuthInterceptor(tokenProvider: StoredTokenProvider) : u_2 {

    val tokenProvider: TokenProvider = tokenProvider

    /**
     * The token is read on every call, so a replaced token applies to the next request.
     */
    override fun a(chain: f_2): e0_2 {
        val original = chain.e
        val request = z_2.a_2(original)
        request.c("Authorization", "Bearer ${tokenProvider.getToken()}")
        return chain.c(request.a())
    }
}
