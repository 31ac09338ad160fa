/*
 * Supplies a lazy-list item body that draws a fixed skeleton row of placeholder boxes, all sized
 * from the LocalSpacing values, followed by an indented divider. The row and the divider are
 * stacked in a Column, so the divider always sits below the boxes after a spacer gap.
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
import app.fontsize.LocalSpacing
import app.fontsize.Spacer
import app.ui.theme.ThemedBox as PlaceholderBox
import app.theme2.ColorPalette as ColorPalette2

/** Lazy list item content made of placeholder boxes followed by a divider. */
val ItemContentLambda: @Composable LazyItemScope.(Int) -> Unit = {
    val spacing = LocalSpacing.current
    Column {
    // The outer row pads only top and bottom by itemPadding and uses SpaceBetween to push the
    // leading icon box and the inner row apart.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = spacing.itemPadding, bottom = spacing.itemPadding),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        PlaceholderBox(spacing.placeholderIconWidth, spacing.placeholderIconHeight)
        // The inner row takes the remaining width after the icon box and starts contentPadding
        // later, so its title box, second box, gap and trailing box spread across that width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacing.contentPadding),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            PlaceholderBox(spacing.placeholderTitleWidth, spacing.placeholderTitleHeight)
            // This box gets only one size argument, unlike the title and icon boxes, which pass
            // both width and height.
            PlaceholderBox(spacing.placeholderIconHeight)
            Spacer(spacing.placeholderGap)
            PlaceholderBox(spacing.placeholderTrailingWidth)
        }
    }
        Spacer(spacing.placeholderDividerSpacing)
        // The Box indents the divider by contentPadding from the item's start edge instead of
        // letting it run full width.
        Box(modifier = Modifier.padding(start = spacing.contentPadding)) {
            Divider(color = ColorPalette2.DividerColor, thickness = spacing.dividerThickness)
        }
    }
}
