package app.home

import androidx.compose.runtime.Composable

/**
 * Returns a new lambda per call that captures text and draws it as styled body text.
 */
internal fun TextLambda(
    text: String,
): @Composable () -> Unit = {
    TextStyled(
        text = text,
    )
}
