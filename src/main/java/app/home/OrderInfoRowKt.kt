package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import labels.DetailText
import labels.LabelText
import theme.VerticalSpacer
import theme.dimensions

/**
 * Composable that fills the available space and shows, centered, an image, an optional detail text and a label.
 *
 * @param iconRes Resource ID of the image.
 * @param labelRes Resource ID of the label text.
 * @param detailRes Optional resource ID of the detail text shown above the label.
 *
 * Edge Case: If detailRes is null, only the image and the label are displayed.
 */
@Composable
fun orderInfoRow(iconRes: Int, labelRes: Int, detailRes: Int? = null) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label string is resolved before the children are emitted, but it is still shown
        // last, below the image and any detail text.
        val label = stringResource(id = labelRes)
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = ""
        )
        // The spacer always follows the image, whether the next text is the detail or the label.
        VerticalSpacer(dimensions().spacing)
        // When detailRes is null nothing is emitted here, so the label follows the spacer
        // directly.
        detailRes?.let { DetailText(stringResource(id = it)) }
        LabelText(label)
    }
}
