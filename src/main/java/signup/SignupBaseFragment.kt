package signup

import app.ui.base.InjectedFragment

/**
 * Base of the sign-up CNIC screen: the screen names its background colour, and the status bar
 * takes the same colour. A Hilt screen like the other sign-up steps, so its view models come from the app's factory;
 * it has no fields to inject.
 */
abstract class SignupBaseFragment : InjectedFragment() {
    abstract fun getBackgroundColor(): Int

    override fun getStatusBarColor(): Int = getBackgroundColor()

    override fun inject() {}
}
