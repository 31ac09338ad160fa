/*
 * Draws a black circular spinner centred in a Box sized by the caller's modifier, or nothing when
 * hidden. showContentSwitch uses it at full size.
 */
package app.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

@Composable
fun showCenteredProgress(
    visible: Boolean,
    modifier: Modifier
) {
    // Returning early emits no Box, so a hidden indicator takes no layout space.
    if (!visible) return

    Box(
        modifier = modifier
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = ColorPalette.Black
        )
    }
}
