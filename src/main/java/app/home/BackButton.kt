/*
 * Shared composable lambda that draws the back arrow with a localized description; it attaches no
 * click handling, so callers must make the surrounding element clickable.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.tech.bazaar.agent.R

internal val backButtonContent: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.back_arrow),
        contentDescription = stringResource(R.string.go_back),
        modifier = Modifier.padding(start= 0.dp, top = 12.dp, bottom = 8.dp, end = 8.dp)
    )
}
