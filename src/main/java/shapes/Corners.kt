package shapes

import androidx.compose.ui.unit.dp

/**
 * Corner radii of the home screen cards.
 */
object Corners {
    val cardRadius = 8.dp
}
