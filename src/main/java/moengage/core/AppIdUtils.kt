package moengage.core

import android.os.Bundle

internal object AppIdUtils {
    fun getAppId(bundle: Bundle): String? {
        var appId = bundle.getString("moe_app_id", null) ?: return null

        // Debug builds carry the app id with a "_DEBUG" suffix
        if (appId.endsWith("_DEBUG")) {
            // Cuts at the first occurrence of the suffix, so "abc_DEBUG" becomes "abc".
            appId = appId.substring(0, appId.indexOf("_DEBUG"))
        }
        return appId
    }
}
