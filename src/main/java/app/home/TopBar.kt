/*
 * Builds a flat, full-width top app bar with a back arrow, then a single-line title, then any
 * action content the caller supplies. The back arrow calls the caller's onClick. BackButton and
 * TitleText are also public and can be used on their own.
 */
package app.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.TextStyleBuilder
import app.theme.ColorPalette.titleColor

@Composable
fun TopAppBar(
    title: String,
    onClick: () -> Unit,
    actions: (@Composable () -> Unit)? = null,
) {

    // The fully qualified name is needed because the enclosing function is also called TopAppBar,
    // and an unqualified call here would recurse into itself.
    androidx.compose.material.TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = MaterialTheme.colors.onPrimary,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BackButton(onClick)
            // weight(1f) makes the title take all width left after the button and actions, which
            // keeps the actions at the trailing edge.
            TitleText(
                title = title,
                modifier = Modifier
                    .padding(start = 0.dp, end = 0.dp)
                    .weight(1f),
            )
            // When actions is null, nothing is added after the title.
            actions?.invoke()
        }
    }
}

@Composable
fun BackButton(
    onClick: () -> Unit
) {

    IconButton(
        onClick = { onClick() },
    ) {
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = null,
        )
    }
}

@Composable
fun TitleText(
    title: String,
    modifier: Modifier,
) {

    // The title stays on one line and is cut with an ellipsis once it fills the weighted width it
    // was given.
    Text(
        text = title,
        modifier = modifier,
        textAlign = TextAlign.Left,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyleBuilder().bold().fontSize(24.sp).color(titleColor).build(),
    )
}
