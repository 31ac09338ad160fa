/*
 * Shared header lambda that draws a star badge beside two stacked lines of localized text, a green
 * title and a black note; ActionButton uses it as its card content. All sizes come from
 * currentSpacing, read during composition.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.fontsize.currentSpacing
import app.theme2.ColorPalette
import com.tech.bazaar.agent.R

internal val headerContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(currentSpacing.padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Background is applied before padding, so the green rounded shape extends iconPadding
        // beyond the star on every side.
        Image(
            painter = painterResource(R.drawable.ic_star),
            contentDescription = "",
            modifier = Modifier
                .background(ColorPalette.Green, RoundedCornerShape(currentSpacing.cornerRadius))
                .padding(currentSpacing.iconPadding)
        )
        // Start padding separates the text column from the badge by the same spacing used around
        // the row.
        Column(modifier = Modifier.padding(start = currentSpacing.padding)) {
            Text(
                text = stringResource(R.string.bazaar_khaas),
                color = ColorPalette.Green,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.h5
            )
            // The second line sits under the title in a smaller subtitle style.
            Text(
                text = stringResource(R.string.recommendation_note),
                color = ColorPalette.Black,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}
