package signup

import app.ui.base.BaseHomeFragment

/**
 * Base of the sign-up CNIC screen: the screen names its background colour, and the status bar
 * takes the same colour.
 */
abstract class SignupBaseFragment : BaseHomeFragment() {
    abstract fun getBackgroundColor(): Int

    override fun getStatusBarColor(): Int = getBackgroundColor()
}
