/*
 * Renders one order line as a Compose row with an image, the name and status, quantity columns and
 * the subtotal. ProductItem lays out the row and passes the same OrderItemDetailsModel to every
 * private composable. Each of them checks whether returnedQuantity is above zero to pick the
 * normal or the returned styling. With a return, the background turns transparent, the ordered
 * quantity is struck through, the delivered quantity appears beside it and the subtotal turns
 * peach. Caption and ProductItemSeparator emit nothing when their field is empty or false.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.fontsize.spacing
import app.theme2.AppTypography
import app.theme2.ColorPalette
import com.tech.bazaar.agent.R
import order.model.OrderItemDetailsModel

/**
 * ProductItem - Individual product card component
 */
@Composable
fun ProductItem(
    item: OrderItemDetailsModel
) {
    // Items with nothing returned get the Shadow background; partly returned items stay
    // transparent.
    Box(
        modifier = Modifier.background(
            color = if (item.returnedQuantity.toInt() > 0) ColorPalette.Transparent else ColorPalette.Shadow
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = spacing.medium,
                    top = spacing.extraSmall,
                    end = spacing.medium,
                    bottom = spacing.small
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            RemoteImage(
                item.imageUrl,
                Modifier
                    .size(50.dp, 50.dp)
                    .padding(end = 8.dp),
                R.drawable.product_placeholder
            )
            // The 5f weight is the only weighted child of the outer Row, so this column takes all
            // the width left after the fixed 50dp image.
            Column(
                modifier = Modifier
                    .weight(5f)
                    .heightIn(min = spacing.large)
            ) {
                // Total weight is 4.5 either way. With no return, Subtitle emits nothing, so
                // Footer 3, Title 0.5 and Price 1 give shares of 2/3, 1/9 and 2/9. With a return,
                // 3 + 0.25 + 0.25 + 1 also makes 4.5.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Footer(
                        order = item,
                        modifier = Modifier
                            .weight(3f)
                            .heightIn(min = spacing.extraLarge)
                    )
                    // Returned items leave less room for the quantity columns
                    Subtitle(
                        order = item,
                        modifier = Modifier.weight(if (item.returnedQuantity.toInt() > 0) 0.25f else 0.5f)
                    )
                    // The ordered quantity always shows, right after the delivered quantity when
                    // that one is visible.
                    Title(
                        order = item,
                        modifier = Modifier
                            .weight(if (item.returnedQuantity.toInt() > 0) 0.25f else 0.5f)
                            .padding(end = spacing.small)
                    )
                    // Price keeps weight 1 in both cases, so the subtotal column width never
                    // changes between normal and returned items.
                    Price(order = item, modifier = Modifier.weight(1f))
                }
                // The divider sits inside the text column, so it starts after the image rather
                // than spanning the card.
                ProductItemSeparator(order = item)
            }
        }
    }
}

@Composable
private fun Title(
    order: OrderItemDetailsModel,
    modifier: Modifier
) {
    // orderedQuantity is shown as given, with no formatting or parsing here.
    Text(
        text = order.orderedQuantity,
        modifier = modifier,
        color = ColorPalette.Teal,
        textAlign = TextAlign.End,
        // The original quantity is struck through once part of it was returned
        style = if (order.returnedQuantity.toInt() > 0) {
            AppTypography.Subheading.merge(TextStyle(textDecoration = TextDecoration.LineThrough))
        } else {
            AppTypography.Subheading
        }
    )
}

@Composable
private fun Price(
    order: OrderItemDetailsModel,
    modifier: Modifier
) {
    Text(
        text = order.subTotal,
        modifier = modifier,
        color = if (order.returnedQuantity.toInt() > 0) {
            ColorPalette.Peach
        } else {
            ColorPalette.Pure
        },
        textAlign = TextAlign.End,
        style = AppTypography.Subheading,
    )
}

@Composable
private fun Subtitle(
    order: OrderItemDetailsModel,
    modifier: Modifier
) {
    // Returning early drops the weighted modifier too, so this column takes no space on items
    // without a return.
    if (order.returnedQuantity.toInt() <= 0)
        return
    Text(
        text = order.deliveredQuantity,
        modifier = modifier,
        color = ColorPalette.Peach,
        textAlign = TextAlign.End,
        style = AppTypography.Subheading
    )
}

@Composable
private fun Footer(
    order: OrderItemDetailsModel,
    modifier: Modifier
) {
    Column(
        modifier = modifier
    ) {
        // Name above status; Footer's heightIn min keeps the row height when the status line is
        // missing.
        Label(order = order)
        Caption(order = order)
    }
}

@Composable
private fun Label(order: OrderItemDetailsModel) {
    Text(
        text = order.name,
        style = AppTypography.Label
    )
}

@Composable
private fun Caption(order: OrderItemDetailsModel) {
    // An empty status string emits no Text at all rather than a blank line.
    if (order.statusDescription.isEmpty())
        return

    Text(
        text = order.statusDescription,
        color = ColorPalette.Peach,
        style = AppTypography.Subheading
    )
}

@Composable
private fun ProductItemSeparator(order: OrderItemDetailsModel) {
    // showDivider alone decides the 1dp Slate line, independent of the return state.
    if (!order.showDivider)
        return
    Divider(
        color = ColorPalette.Slate,
        thickness = 1.dp
    )
}
