package daltador.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui4.showCenteredProgress
import com.tech.bazaar.agent.R
import com.tech.bazaar.baload.ui.daltador.viewmodel.DaltaDorIntent
import com.tech.bazaar.baload.ui.daltador.viewmodel.DaltaDorViewModel
import com.tech.bazaar.baload.ui.daltador.viewmodel.StoreLoadState
import daltador.DaltaDorScreenEvents
import navigation.ComposeHelpers.showToast

/**
 * The amount-collect screen of store [transactionId]: its collections not yet fulfilled and the
 * verified amount. While a wallet code is pending the collect button leads to the wallet code
 * screen ([navigateTo]); once none is, it fulfils the collections and, when done, opens the
 * success screen. [onSuccess] returns to the store list.
 */
@Composable
fun DaltaDorScreen(
    transactionId: String,
    onSuccess: () -> Unit,
    navigateTo: (String) -> Unit,
    navigateToSuccessScreen: () -> Unit,
    viewModel: DaltaDorViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val loadState by viewModel.state.collectAsStateWithLifecycle()

    LaunchedEffect(Unit) { viewModel.actions.onBillingScreenShown() }
    DaltaDorEffect(loadState) { navigateToSuccessScreen() }

    when (val state = uiState) {
        is DaltaDorIntent.GetCollectionsSuccess -> DaltaDorContent(
            viewModel.actions,
            state,
            loadState,
            onSuccess,
            { navigateTo(transactionId) },
            { navigateTo(transactionId) },
            { viewModel.fulfillCollections() }
        )
        is DaltaDorIntent.Error -> showToast(message = state.message)
        DaltaDorIntent.Idle -> showCenteredProgress(true, Modifier.fillMaxSize())
    }
    (loadState as? StoreLoadState.Error)?.let { showToast(message = it.message) }
}

/**
 * The screen over [DaltaDorLayout] with its two dialogs: a locked store (a wallet code still
 * pending) asks for the code first ([onVerifyClick]); an unlocked one confirms the collection
 * ([onCollectConfirm]).
 */
@Composable
internal fun DaltaDorContent(
    events: DaltaDorScreenEvents,
    uiState: DaltaDorIntent,
    loadState: StoreLoadState,
    onBack: () -> Unit,
    onPromoClick: () -> Unit,
    onVerifyClick: () -> Unit,
    onCollectConfirm: () -> Unit,
) {
    val showPaiseDialog = remember { mutableStateOf(false) }
    val showWawdaDialog = remember { mutableStateOf(false) }
    DaltaDorLayout(uiState, loadState, onBack, events, onPromoClick, showPaiseDialog, showWawdaDialog)

    if (showPaiseDialog.value) {
        AlertDialog(
            onDismissRequest = { showPaiseDialog.value = false },
            title = { Text(stringResource(R.string.batwa_lock_hai)) },
            text = { Text(stringResource(R.string.wallet_verification_title)) },
            confirmButton = {
                TextButton(onClick = {
                    showPaiseDialog.value = false
                    events.onDaltaDor(false)
                    onVerifyClick()
                }) { Text(stringResource(R.string.theek_hai_text)) }
            },
        )
    }
    if (showWawdaDialog.value) {
        val amount = (uiState as DaltaDorIntent.GetCollectionsSuccess).amountToCollect
        AlertDialog(
            onDismissRequest = { showWawdaDialog.value = false },
            title = { Text(stringResource(R.string.paise_wasool_karein)) },
            text = { Text(stringResource(R.string.wasooli_ki_keemat) + ": Rs. " + amount, Modifier.fillMaxWidth()) },
            confirmButton = {
                TextButton(onClick = {
                    showWawdaDialog.value = false
                    events.onDaltaDor(true)
                    onCollectConfirm()
                }) { Text(stringResource(R.string.theek_hai_text)) }
            },
        )
    }
}
