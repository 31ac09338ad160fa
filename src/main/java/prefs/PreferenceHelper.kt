package prefs

import android.content.Context
import android.content.SharedPreferences
import app.prefs.getAppPreferences

/**
 * Keeps the last preferences store opened through it (or handed to it) in [preferences].
 */
object PreferenceHelper {

    var preferences: SharedPreferences? = null

    // The app's plain store, e.g. the wifi MAC address read once on the home screen.
    fun getPreferences(context: Context): SharedPreferences =
        context.getAppPreferences().also { preferences = it }
}
