/*
 * Serializes the given CashLimitInfo with the store's Gson and puts it under the key that
 * CashLimitStore reads in init; nothing is saved until the editor is committed or applied.
 */
package app.cashlimit

import android.content.SharedPreferences
import cashlimit2.CashLimitInfo

class CashLimitWriter(val store: CashLimitStore, val info: CashLimitInfo) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(
            CashLimitStore.PREF_KEY_CASHLIMIT_INFO,
            store.gson.toJson(info).toString()
        )
    }
}
