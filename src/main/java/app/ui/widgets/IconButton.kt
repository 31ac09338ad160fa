/*
 * Wraps Material's IconButton around one Icon painted from a drawable resource id. The icon is
 * tinted black unless a tint is given.
 */
package app.ui.widgets

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

@Composable
internal fun IconButton(
    modifier: Modifier = Modifier,
    icon: Int,
    onClick: () -> Unit,
    tint: Color = Color.Black,
) {
    // This call resolves to Material's IconButton, because this function takes no content lambda.
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = "onIconClick",
            tint = tint,
        )
    }
}
