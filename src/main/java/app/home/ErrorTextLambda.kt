package app.home

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.ColorPalette

/**
 * Returns a new lambda per call that captures text and draws it in the error colour.
 */
internal fun ErrorTextLambda(
    text: String,
): @Composable () -> Unit = {
    Text(
        text = text,
        color = ColorPalette.ErrorText,
    )
}
