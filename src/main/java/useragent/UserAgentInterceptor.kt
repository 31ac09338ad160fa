/*
 * Adds a User-Agent header to each outgoing request. The text is computed once when the
 * interceptor is built and reused for every call.
 */
package useragent

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app on every request: "<package>/<version name> (Android <release>; <model>)".
 */
class UserAgentInterceptor(context: Context) : Interceptor {

    private val userAgent: String = run {
        val packageName = context.packageName
        // If the package lookup fails, the version becomes "unknown" and the rest of the string is
        // still built.
        val versionName = try {
            context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        "$packageName/${versionName ?: "unknown"} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }

    /**
     * header() replaces any User-Agent already on the request instead of adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
