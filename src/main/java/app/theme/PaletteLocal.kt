/*
 * Exposes AppDimens through a static composition local read by currentPalette.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

val LocalPalette= staticCompositionLocalOf{
    AppDimens
}

@Composable
fun currentPalette():AppDimens= LocalPalette.current
