package app.theme

import androidx.compose.runtime.Composable
import o0.k0_2

val LocalPalette= k0_2.b{
    AppDimens
}

/**
 * Must be called from a composable. Returns whatever LocalPalette holds at that point.
 */
@Composable
fun currentPalette():AppDimens= LocalPalette.current
