/*
 * Back handler, enabled at construction, that forwards each back press to the action.
 */
package app.ui

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val action: () -> Unit) :
        OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        action()
    }
}
