package app.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText

class FocusOnceListener(text: EditText) : ViewTreeObserver.OnWindowFocusChangeListener {
    val view: View = text
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only a focus gain removes the listener; focus losses leave it registered.
        if (hasFocus) {
            // Window was focused.
            if (view.isFocused) {
                // Posting defers the request until the current focus dispatch has finished.
                view.post {
                    view.requestFocus()
                }
            }
            // If we don't remove this as listener it will get called for all future focus changes as well!
            view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
        }
    }
}
