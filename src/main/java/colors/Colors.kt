package colors

import androidx.compose.ui.graphics.Color

/**
 * Colors of the order history card: a light grey-blue border and a pale blue tile behind its image.
 */
val BorderColor = Color(0xFFC8D4D9)
val ImageBackgroundColor = Color(0xFFF5F8FE)
