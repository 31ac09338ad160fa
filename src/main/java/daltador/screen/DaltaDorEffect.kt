/*
 * Calls onProceed whenever the passed load state changes to Locked, not on every recomposition.
 */
package daltador.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.tech.bazaar.baload.ui.daltador.viewmodel.StoreLoadState

@Composable
internal fun DaltaDorEffect(
    viewModel: StoreLoadState,
    onProceed: () -> Unit
) {
    LaunchedEffect(viewModel) {
        if (viewModel is StoreLoadState.Locked) onProceed()
    }
}
