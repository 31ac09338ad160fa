/*
 * Keeps string settings encrypted at rest while reads come from a decrypted in-memory map. The one
 * instance, built by get, loads or creates the Keystore key and then decrypts every stored string
 * into values. Editor collects puts and a clear, applies them to values under its lock, then
 * encrypts and commits them to the file in a coroutine. Each stored value is Base64 of a 12-byte
 * IV followed by the GCM ciphertext and tag.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * String values kept encrypted (AES-GCM, key in the Android Keystore) in a private preferences
 * file. Reads come from memory; apply() changes the memory at once and writes the file on the
 * scope it was opened with, as SharedPreferences.apply does.
 */
class SecuredPreferences private constructor(
    private val file: SharedPreferences,
    private val scope: CoroutineScope
) {

    /**
     * Declared before values because property initializers run in order, and the map's initializer
     * decrypts with this key.
     */
    private val key: SecretKey = loadKey()

    private val values: MutableMap<String, String> = HashMap<String, String>().also { map ->
        // A value that no longer decrypts (its key was lost with a reinstall) is left out.
        for ((name, stored) in file.all) {
            // Entries that aren't strings are skipped too; a skipped entry stays in the file until
            // a clear or a write to that name replaces it.
            if (stored is String) runCatching { decrypt(stored) }.onSuccess { map[name] = it }
        }
    }

    /**
     * The map never holds null, since apply removes the name instead, so null here means absent
     * and yields defValue.
     */
    fun getString(key: String, defValue: String?): String? =
        synchronized(values) { values[key] } ?: defValue

    fun edit(): Editor = Editor()

    inner class Editor {
        private val changes = HashMap<String, String?>()
        private var cleared = false

        fun putString(key: String, value: String?): Editor {
            changes[key] = value
            return this
        }

        fun clear(): Editor {
            cleared = true
            return this
        }

        /** Like SharedPreferences: clear() first, then the puts of this editor; null removes a key. */
        fun apply() {
            synchronized(values) {
                if (cleared) values.clear()
                for ((name, value) in changes) {
                    if (value == null) values.remove(name) else values[name] = value
                }
            }
            // Snapshots taken so the coroutine writes what this apply saw, even if the editor is
            // changed or applied again before the coroutine runs.
            val cleared = cleared
            val changes = HashMap(changes)
            scope.launch {
                val editor = file.edit()
                if (cleared) editor.clear()
                for ((name, value) in changes) {
                    if (value == null) editor.remove(name) else editor.putString(name, encrypt(value))
                }
                editor.commit()
            }
        }
    }

    private fun encrypt(value: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // Init picks a fresh random IV, so equal values encrypt differently; storing it in front
        // lets decrypt recover it.
        val sealed = cipher.iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(sealed, Base64.NO_WRAP)
    }

    private fun decrypt(stored: String): String {
        val sealed = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // For a 5-byte value the sealed bytes are 12 of IV, 5 of ciphertext and 16 of tag, 33 in
        // all; doFinal throws when the tag does not match, which the loader's runCatching absorbs.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(TAG_BITS, sealed, 0, IV_BYTES))
        return String(cipher.doFinal(sealed, IV_BYTES, sealed.size - IV_BYTES), Charsets.UTF_8)
    }

    companion object {
        private const val KEYSTORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "securedPreferences"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_BYTES = 12
        private const val TAG_BITS = 128

        @Volatile
        private var instance: SecuredPreferences? = null

        fun get(context: Context, scope: CoroutineScope): SecuredPreferences =
            instance ?: synchronized(this) {
                // The first caller's context and scope fix the instance; a later call with another
                // scope still gets the first one.
                instance ?: SecuredPreferences(
                    context.getSharedPreferences(context.packageName + "_secured", Context.MODE_PRIVATE),
                    scope
                ).also { instance = it }
            }

        /** The AES key of this app in the Android Keystore, made on first use. */
        private fun loadKey(): SecretKey {
            val keyStore = KeyStore.getInstance(KEYSTORE).apply { load(null) }
            (keyStore.getKey(KEY_ALIAS, null) as? SecretKey)?.let { return it }
            val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE)
            // Runs only when the alias is missing: a 256-bit AES key limited to GCM without
            // padding, matching TRANSFORMATION.
            generator.init(
                KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build(),
                SecureRandom()
            )
            return generator.generateKey()
        }
    }
}
