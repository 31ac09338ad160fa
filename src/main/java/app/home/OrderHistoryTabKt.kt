/*
 * Builds the body of the order history card that clickableIcon passes as its Card content. It lays
 * out a single row: the title and note are stacked on the left and an image sits on the right.
 * Because the lambda reads dimensions(), stringResource and painterResource, it must run inside a
 * composition.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import colors.ImageBackgroundColor
import com.tech.bazaar.agent.R
import headings.TitleText
import notes.NoteText
import theme.dimensions

/** Order history title and note on the left, order history image on the right. */
val orderHistoryTab: @Composable () -> Unit = {
    Row(horizontalArrangement = Arrangement.SpaceBetween) {
        // This column gets start and top padding, while the image column gets only top padding, so
        // both tops line up.
        Column(modifier = Modifier.padding(start = dimensions().padding, top = dimensions().padding)) {
            TitleText(stringResource(id = R.string.order_history))
            NoteText(stringResource(id = R.string.order_history_note))
        }
        // SpaceBetween pushes this column to the row's far end.
        Column(
            modifier = Modifier.padding(top = dimensions().padding),
            horizontalAlignment = Alignment.End
        ) {
            // The rounded background is drawn behind the image, but the image itself is not
            // clipped to that shape.
            Image(
                painter = painterResource(id = R.drawable.order_history),
                contentDescription = "",
                modifier = Modifier.background(
                    ImageBackgroundColor,
                    RoundedCornerShape(dimensions().cornerRadius)
                )
            )
        }
    }
}
