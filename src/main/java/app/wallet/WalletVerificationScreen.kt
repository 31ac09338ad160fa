package app.wallet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.cancelreason.CancelReasonList
import app.theme.AppDimens
import app.topup.model.CancelReason
import com.tech.bazaar.baload.ui.wallet.viewmodel.WalletAction
import com.tech.bazaar.baload.ui.wallet.viewmodel.WalletUiState
import com.tech.bazaar.baload.ui.wallet.viewmodel.WalletVerificationViewModel
import kotlinx.coroutines.launch
import wallet.verification.WalletVerificationScreenEvents

@Composable
fun WalletVerificationScreen(
    viewModel: WalletVerificationViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    val uiState: WalletUiState by viewModel.uiState.collectAsState()
    val actionState: WalletAction by viewModel.stateFlow.collectAsState()
    WalletVerificationContent(
        event = viewModel.actionHandler,
        walletVerificationUiState = uiState,
        verifyWalletCode = {
            val verificationFlow = viewModel.verifyWalletCodeUseCase(viewModel.collectionId, it)
            // Feed the verification results into the code verification state
            viewModel.viewModelScope.launch {
                // Collection runs in viewModelScope, so it outlives this composition; each emitted
                // state replaces the code verification value.
                verificationFlow.collect { state -> viewModel.mutableCodeVerificationState.value = state }
            }
        },
        onCancelClick = { viewModel.cancelCollection(it) },
        codeVerificationState = actionState,
        onBack = onBack,
        onCodeVerificationSuccess = {
            viewModel.resetCodeVerificationState()
        }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WalletVerificationContent(
    event: WalletVerificationScreenEvents,
    walletVerificationUiState: WalletUiState,
    verifyWalletCode: (String) -> Unit,
    onCancelClick: (CancelReason) -> Unit,
    codeVerificationState: WalletAction,
    onBack: () -> Unit,
    onCodeVerificationSuccess: () -> Unit,
) {

    val coroutineScope = rememberCoroutineScope()
    // Refusing HalfExpanded keeps the sheet only Hidden or Expanded, so a drag cannot leave it
    // half open.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { state ->
            state != ModalBottomSheetValue.HalfExpanded
        }
    )
    val keyboardController = LocalFocusManager.current
    // Back only closes the sheet while it is showing; when hidden the handler is disabled and back
    // goes to outer handlers.
    BackHandler(enabled = bottomSheetState.currentValue != ModalBottomSheetValue.Hidden) {
        coroutineScope.launch { bottomSheetState.hide() }
    }

    // Keyed on the UI state, so this reruns on every new state; leaves the screen only once a
    // Success state has isAllMarked true, and any other state does nothing.
    LaunchedEffect(key1 = walletVerificationUiState) {
        if ((walletVerificationUiState as? WalletUiState.Success)?.isAllMarked == true) {
            onBack()
        }
    }

    val shape = RoundedCornerShape(topStart = AppDimens.defaultSpacing, topEnd = AppDimens.defaultSpacing)
    // Sheet content reads only the Success state; other states give an empty reason list and a
    // null status.
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetShape = shape,
        sheetContent = {
            val successState = walletVerificationUiState as? WalletUiState.Success
            CancelReasonList(
                getCancelReason = successState?.cancellationReason ?: listOf(),
                status = successState?.pendingCollections,
                onReasonClick = {
                    event.onStoreCancelledReason(it.value)
                    onCancelClick(it)
                    coroutineScope.launch {
                        // The sheet is hidden after the reason is stored and the cancel callback
                        // runs.
                        bottomSheetState.hide()
                    }

                }
            )
        }, content = {
        Scaffold(modifier = Modifier.fillMaxSize()) {
            // Arguments are positional, so their order must match this overload's parameter order.
            WalletVerificationScreen(
                onBack,
                walletVerificationUiState,
                codeVerificationState,
                onCodeVerificationSuccess,
                event,
                verifyWalletCode,
                coroutineScope,
                keyboardController,
                bottomSheetState
            )
        }
    })
}
