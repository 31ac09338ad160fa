/*
 * Click listener that ignores clicks arriving within intervalMillis of the last accepted click.
 */
package app.ui

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val intervalMillis: Long, private val action: () -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < intervalMillis) {
            return
        }
        action()
        // The time is stamped after the action, so the window starts when the action returns.
        lastClickTime = SystemClock.elapsedRealtime()
    }

}
