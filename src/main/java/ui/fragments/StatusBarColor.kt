package ui.fragments

import app.ui.base.BaseHomeFragment

/**
 * Puts the fragment's own status bar colour back on the window; 0 leaves the window's colour
 * unchanged, as in BaseHomeFragment.
 */
fun BaseHomeFragment.applyStatusBarColor() {
    if (getStatusBarColor() != 0) {
        activity?.window?.statusBarColor = getStatusBarColor()
    }
}
