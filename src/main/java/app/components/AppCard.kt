package app.components

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * The app's card: a material card drawn in the shape the caller gives.
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    shape: Shape,
    content: @Composable () -> Unit,
) {
    Card(
        modifier = modifier,
        shape = shape,
        content = content,
    )
}
