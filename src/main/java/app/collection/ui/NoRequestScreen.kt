/*
 * Fills the available space with an empty-state view: a fixed-size illustration above a message.
 * The pair is centred horizontally and vertically. The composable takes no parameters, so it
 * always shows the same image and string resource.
 */
package app.collection.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import com.tech.bazaar.agent.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui3.TextStyleBuilder

@Composable
fun NoRequestScreen() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is fixed at 113 by 129 dp whatever the drawable's own size, so the layout
        // stays the same size across assets.
        Image(
            painter = painterResource(id = R.drawable.ic_no_request),
            contentDescription = "",
            modifier = Modifier.size(113.dp, 129.dp)
        )
        // The message sits directly under the image with no spacer between them.
        Text(
            text = stringResource(R.string.no_request_text),
            style = TextStyleBuilder()
                .withFontWeight(FontWeight.Normal)
                .withFontSize(14.sp)
                .withColor(ColorPalette.Accent)
                .toSpanStyle(),
        )
    }
}
