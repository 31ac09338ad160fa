/*
 * Stops a request before it is sent when the device is offline. The first check needs an active
 * network on a listed transport and throws NoNetworkException otherwise. The second needs that
 * network to be validated, or connected or connecting before Android M, and throws
 * NoInternetException otherwise. Only when both pass does the request go on unchanged.
 */
package net.quameren

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import connectivity.NoInternetException
import network.NoNetworkException
import okhttp3.Interceptor
import okhttp3.Response

internal class ConnectivityInterceptor(val context: Context) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var connected = false
        // From Android M the active network's capabilities are used; a null result leaves
        // connected false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (capabilities != null) connected =
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
        } else {
            val info = connectivityManager.activeNetworkInfo
            // Before M, only Wi-Fi and mobile networks count as connected.
            if (info != null && info.type == ConnectivityManager.TYPE_WIFI
                || info != null && info.type == ConnectivityManager.TYPE_MOBILE
            ) {
                connected = true
            }
        }
        if (!connected) {
            throw NoNetworkException()
        }


        // Second check if internet is available or not.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        var hasInternet = false
        cm?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val info =
                    it.getNetworkCapabilities(cm.activeNetwork)
                // VALIDATED means the system saw working internet access on this network, not just
                // a link.
                if (info?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true)
                    hasInternet = true
            } else {
                val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                // Before M the test is weaker: a network that is still connecting also passes.
                if (activeNetwork?.isConnectedOrConnecting == true) hasInternet = true
            }
        }
        if (!hasInternet) throw NoInternetException()

        val original = chain.request()
        return chain.proceed(original)
    }
}
