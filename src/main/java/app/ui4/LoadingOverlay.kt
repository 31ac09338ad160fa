/*
 * While visible, covers the area given by the caller's modifier with a half-transparent black
 * scrim.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorPalette

@Composable
fun showLoadingOverlay(visible: Boolean, modifier: Modifier) {
    // When hidden, nothing is emitted, so the scrim neither draws nor takes space.
    if (!visible) return

    Box(
        modifier = modifier
            .clickable(enabled = false, onClick = {})
            .background(ColorPalette.Black.copy(alpha = 0.5f))
    )
}
