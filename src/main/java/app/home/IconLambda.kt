package app.home

import androidx.compose.runtime.Composable

/**
 * Returns a new lambda per call that captures icon and draws it as a menu icon.
 */
internal fun IconLambda(
    icon: Int?,
): @Composable () -> Unit = {
    MenuIcon(
        icon = icon,
    )
}
