package app.home

import androidx.compose.runtime.Composable

/**
 * Returns a new lambda per call that captures label and draws it as a menu label.
 */
internal fun LabelLambda(
    label: String,
): @Composable () -> Unit = {
    MenuLabel(
        text = label,
    )
}
