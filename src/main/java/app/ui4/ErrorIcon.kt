/*
 * Shows the error drawable with end padding of AppDimens.iconSpacing, so content placed after it
 * keeps a gap; "error" is the accessibility description.
 */
package app.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppDimens
import com.tech.bazaar.agent.R

@Composable
fun showErrorIcon() {
    Image(
        painter = painterResource(R.drawable.ic_error),
        contentDescription = "error",
        modifier = Modifier.padding(end = AppDimens.iconSpacing),
    )
}
