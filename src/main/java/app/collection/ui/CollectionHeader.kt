/*
 * Renders the collections screen heading: a large h1 title over an accent-coloured h5 subtitle.
 * Both come from string resources and are stacked in a Column that takes the caller's modifier.
 */
package app.collection.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.theme.ColorPalette
import com.tech.bazaar.agent.R

@Composable
fun CollectionHeader(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(stringResource(R.string.aaj_ke_collections), style = MaterialTheme.typography.h1)
        // Only the subtitle gets top padding of AppDimens.spacing, which sets the gap below the
        // title.
        Text(
            stringResource(R.string.paisay_wasool_karein), style = MaterialTheme.typography.h5, color = ColorPalette.Accent,
            modifier = Modifier.padding(top = AppDimens.spacing)
        )
    }
}
