/*
 * Shows a message as bold black text inside a white rounded pill, fading it in and out as
 * visibility changes. The pill sits in a full-width strip of the palette's Background colour, and
 * a shared 40dp-cornered shape gives it its outline.
 */
package app.ui.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.ColorPalette

@Composable
fun AnimatedMessage(
    message: String,
    visible: Boolean = false,
) {
    // Entering starts at 40% opacity with the default animation spec, and leaving fades over 250
    // ms; because visible defaults to false, callers must pass true to show anything.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(
            initialAlpha = 0.4f
        ),
        exit = fadeOut(
            animationSpec = tween(250)
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.Background),
            horizontalAlignment = Alignment.Start
        ) {
            // One ExtraLarge value serves as both the pill's outer margin and the text's vertical
            // inset.
            val messagePadding = AppDimens.ExtraLarge
            // Padding comes before the shaped background, so the white pill is drawn inside the
            // margin and the Column's Background colour shows around it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(messagePadding.dp)
                    .wrapContentHeight()
                    .background(ColorPalette.White, messageShape),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Text(
                        text = message,
                        modifier = Modifier.padding(horizontal = AppDimens.Huge.dp, vertical = messagePadding.dp),
                        color = ColorPalette.Black,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.body1
                    )
                }
            )
        }
    }
}

val messageShape = RoundedCornerShape(40.dp)
