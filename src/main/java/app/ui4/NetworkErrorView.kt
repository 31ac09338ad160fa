/*
 * While visible, shows the network-failure string resource through showToast; when hidden it emits
 * nothing.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import navigation.ComposeHelpers.showToast
import com.tech.bazaar.agent.R

@Composable
fun showNetworkError(visible: Boolean) {
    if (!visible) return

    showToast(stringResource(R.string.network_failure_error_message)
    )
}
