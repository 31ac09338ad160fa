package com.tech.bazaar.agent.common

import android.content.Context
import com.tech.bazaar.agent.app.AppApplication
import java.security.SecureRandom

/**
 * The key of the app's encrypted database: made at random on the first open and kept in a preferences file of
 * its own, which logging out doesn't clear (a new key would leave the database unreadable).
 */
object Keys {
    private const val FILE = "database_key"
    private const val CIPHER_KEY = "cipherKey"

    fun cipherKey(): String {
        val prefs = AppApplication.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)
        prefs.getString(CIPHER_KEY, null)?.let { return it }
        val bytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val key = bytes.joinToString("") { "%02x".format(it) }
        prefs.edit().putString(CIPHER_KEY, key).commit()
        return key
    }
}
