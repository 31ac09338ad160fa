/*
 * Builds a white, full-width card with a title/description row above a full-width button.
 * ActionCard hands the top row to TitleWithDescription, so both labels use the same 14sp black
 * text and only the button reacts to state. The caller owns all state: highlighted and onEnable
 * are read on each recomposition and passed straight through, and clicks are forwarded unchanged.
 */
package daltador.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AppDimens
import app.theme.ColorPalette
import app.ui.components.ContractChecks
import app.ui.widgets.TextButton
import app.ui3.TextStyleBuilder

@Composable
fun ActionCard(
    modifier: Modifier = Modifier,
    buttonText: String,
    title: String,
    desc: String,
    highlighted: Boolean,
    onEnable: Boolean,
    onClick: () -> Unit,
) {
    ContractChecks.Card(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = ColorPalette.White,
            ),
        paddingValue = AppDimens.cardPadding,
    ) {
        // The Column pads its content by cardPadding on all four sides, on top of whatever the
        // card does with its own paddingValue.
        Column(
            modifier = Modifier.padding(
                horizontal = AppDimens.cardPadding,
                vertical = AppDimens.cardPadding,
            ),
        ) {
            TitleWithDescription(
                title = title,
                desc = desc
            )
            // highlighted only picks the button color (Black or Outline). Whether the button can
            // be pressed comes separately from onEnable, so a highlighted button can still be
            // disabled.
            val color = if (highlighted) ColorPalette.Black else ColorPalette.Outline
            TextButton(
                color = color,
                text = buttonText,
                onClick = { onClick() },
                modifier = Modifier.fillMaxWidth().padding(top = AppDimens.spacing),
                enabled = onEnable
            )
        }
    }
}

/**
 * Lays out title at the start of the row and desc at its end. The default modifier, padding() with
 * no arguments, adds zero padding.
 */
@Composable
fun TitleWithDescription(
    modifier: Modifier = Modifier.padding(),
    title: String,
    desc: String,
) {
    Row(modifier = modifier) {
        Text(
            text = title,
            style = TextStyleBuilder()
                .fontWeight(FontWeight.Medium)
                .fontSize(14.sp)
                .color(ColorPalette.Black)
                .build(),
        )
        // Pushes the description to the end of the row
        Spacer(modifier = Modifier.weight(1f))
        // Unlike the title, the description's style starts with base() before weight, size and
        // color are set.
        Text(
            text = desc,
            style = TextStyleBuilder()
                .base()
                .fontWeight(FontWeight.Normal)
                .fontSize(14.sp)
                .color(ColorPalette.Black)
                .build(),
        )
    }
}
