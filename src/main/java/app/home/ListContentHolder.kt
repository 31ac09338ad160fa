/*
 * Draws one lazy-list row built only from ThemedBox calls and a divider. A small leading box sits
 * on the left. Beside it, a column holds a row of content above a divider. Every size and gap
 * comes from currentSpacing(), so the row follows whatever spacing set that returns. The Int
 * parameter is ignored, so every index renders the same content.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.fontsize.Spacer as Space
import app.fontsize.currentSpacing
import app.theme2.ColorPalette.biddingFilter
import app.ui.theme.ThemedBox

// Item content of a lazy list; the item index is not used.
val ListContentHolder: @Composable LazyItemScope.(Int) -> Unit = { _ ->

    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(currentSpacing().spacingMedium)
            .semantics { },
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        ThemedBox(currentSpacing().sizeMedium, currentSpacing().sizeSmall)

        // The column has no weight, so SpaceBetween pins it to the trailing edge and leaves any
        // spare width between it and the leading box.
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // This start inset matches the one on the divider's Box below, so the stacked
                // boxes and the divider begin at the same x offset.
                Column(
                    modifier = Modifier.padding(start = currentSpacing().spacingSmall)
                ) {
                    ThemedBox(currentSpacing().sizeXLarge)
                    Space(currentSpacing().spacingXSmall)
                    ThemedBox(currentSpacing().sizeMedium)
                }
                Space(currentSpacing().spacingXSmall)
                // SpaceBetween in the enclosing row pushes this box to the far end, opposite the
                // stacked pair.
                ThemedBox(currentSpacing().sizeLarge)
            }
            Space(currentSpacing().spacingMedium)
            Box(
                modifier = Modifier.padding(start = currentSpacing().spacingSmall)
            ) {
                // The thickness is a fixed 1.dp and does not come from currentSpacing().
                Divider(
                    color = biddingFilter,
                    thickness = 1.dp,
                )
            }
        }
    }
}
