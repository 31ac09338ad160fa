/*
 * Passes the result code and Intent data of an ActivityResult to the callback, if one was given.
 */
package app.imagepicker

import android.content.Intent
import androidx.activity.result.ActivityResult

internal class ActivityResultListener(private val callback: ((Int, Intent?) -> Unit)?):(ActivityResult) -> Unit{
    override fun invoke(result: ActivityResult) {
        callback?.invoke(result.resultCode, result.data)
    }
}
