package navigation

import androidx.navigation.NavOptionsBuilder

// Navigation options that pop the back stack up to destination id 0.
object PopUpToBuilder : Function1<NavOptionsBuilder, Unit> {
    /**
     * Passed to navigate as the options lambda; one shared object serves every call.
     */
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(0)
    }
}
