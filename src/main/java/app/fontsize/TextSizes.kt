package app.fontsize

import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Text sizes read directly by the home and order screens. labelLetterSpacing is in em, like the
 * subtitle1 spacing of AppTypography, so it grows with the label size.
 */
val bodyTextSize = 14.sp
val labelTextSize = 12.sp
val labelLetterSpacing = 0.16.em
val view16x = 16.sp
