/*
 * Lays out the dialog content as one centered column: an optional icon, a title, a centered
 * description, a full-width positive button and, when a negative action is given, a clickable
 * secondary label. Each button only invokes its callback; nothing here closes the dialog, so
 * callers decide that in their actions. Text styles come from TextStyleBuilder chains that differ
 * only in weight, size and color.
 */
package dialog2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppDimens
import app.theme.ColorPalette
import app.ui.widgets.TextButton
import app.ui3.TextStyleBuilder

@Composable
internal fun DialogBody(
    iconResId: Int? = null,
    title: String,
    description: String,
    positiveButtonTitle: String,
    positiveAction: () -> Unit,
    negativeAction: (() -> Unit)? = null,
    negativeButtonTitle: String? = "",
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // This padding applies inside the white Surface, on top of the outer padding
        // DialogBuilderView places around it.
        Column(
            modifier = Modifier
                .padding(AppDimens.dialogPadding)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null iconResId, as in the two-button dialog, omits the image and its top padding,
            // so the title becomes the first item.
            if (iconResId != null) {
                Image(
                    painter = painterResource(iconResId),
                    contentDescription = "",
                    modifier = Modifier.padding(top = AppDimens.iconTopPadding),
                )
            }

            // The title has no textAlign and wraps its own width, so the column's horizontal
            // alignment centers it as a block while lines inside it keep the default alignment.
            Text(
                text = title,
                modifier = Modifier.padding(top = AppDimens.mediumSpacing),
                style = TextStyleBuilder()
                    .base()
                    .fontWeight(FontWeight.SemiBold)
                    .fontSize(16.sp)
                    .color(ColorPalette.Primary)
                    .build(),
            )

            // Unlike the title, the description fills the width and centers each line explicitly,
            // so long text wraps into centered lines.
            Text(
                text = description,
                modifier = Modifier
                    .padding(top = AppDimens.mediumSpacing)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyleBuilder()
                    .base()
                    .fontWeight(FontWeight.Normal)
                    .fontSize(16.sp)
                    .color(ColorPalette.Secondary)
                    .build(),
            )

            // The positive button has only top padding; bottom spacing comes from the negative
            // label when it exists.
            TextButton(
                color = ColorPalette.Primary,
                text = positiveButtonTitle,
                onClick = { positiveAction() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppDimens.buttonSpacing)
            )

            // The secondary action is shown as clickable text only when an action is given
            if (negativeAction != null) {
                // A null negativeButtonTitle becomes an empty string, so the row keeps its padding
                // and stays clickable; remember keeps one interaction source across recompositions
                // so the ripple's press state is not reset.
                Text(
                    text = negativeButtonTitle ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppDimens.buttonSpacing, bottom = AppDimens.bottomSpacing)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                bounded = true,
                                radius = 0.dp,
                                color = ColorPalette.Ripple,
                            ),
                            onClick = { negativeAction() },
                        ),
                    letterSpacing = 1.2.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyleBuilder()
                        .base()
                        .fontWeight(FontWeight.Medium)
                        .fontSize(14.sp)
                        .color(ColorPalette.Primary)
                        .build(),
                )
            }
        }
    }
}
