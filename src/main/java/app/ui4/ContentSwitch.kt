/*
 * Chooses one of three things to show: the empty content, a full-size spinner, or the real
 * content.
 */
package app.ui4

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun showContentSwitch(
    loading: Boolean,
    showEmpty: Boolean,
    emptyContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // Branch order matters: showEmpty wins even while loading, so loading=true with showEmpty=true
    // shows emptyContent rather than the spinner.
    when {
        showEmpty -> emptyContent()
        loading -> showCenteredProgress(
            visible = true,
            modifier = Modifier.fillMaxWidth().fillMaxHeight()
        )
        else -> content()
    }
}
