/*
 * Builds the wallet code verification screen: WalletVerificationScreen collects the view model's
 * UI and action flows and hands them, with callbacks into the view model, to
 * WalletVerificationContent. That layer owns a coroutine scope and a modal bottom sheet of cancel
 * reasons, and WalletVerificationBody renders the toolbar, transaction list, code entry, error and
 * buttons beneath it. Confirming a code launches the verification use case, whose emitted states
 * are written into the view model's code verification state. A MarkAll action clears the code and
 * resets that state, while an all-marked Success state leaves the screen through onBack.
 */
package app.wallet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.cancelreason.CancelReasonList
import app.theme.AppDimens
import app.theme.ColorPalette
import app.home.TopAppBar as AppToolbar
import app.ui.widgets.TextButton
import com.tech.bazaar.agent.R
import kotlinx.coroutines.CoroutineScope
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
    // Both flows are collected as Compose state, so each emission recomposes the content with the
    // new value.
    val uiState: WalletUiState by viewModel.uiState.collectAsState()
    val actionState: WalletAction by viewModel.stateFlow.collectAsState()
    WalletVerificationContent(
        event = viewModel.actionHandler,
        walletVerificationUiState = uiState,
        verifyWalletCode = {
            val verificationFlow = viewModel.verifyWalletCodeUseCase(viewModel.collectionId, it)
            // Feed the verification results into the code verification state
            viewModel.viewModelScope.launch {
                // Collection runs in the view model scope, so it continues across recomposition
                // and stops only when the flow completes or the view model is cleared.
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

    // Scope tied to this composition; it drives sheet animations and is passed down to the
    // unavailable-code action.
    val coroutineScope = rememberCoroutineScope()
    // Any change to HalfExpanded is refused by confirmValueChange, leaving Hidden and Expanded as
    // the accepted targets.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { state ->
            state != ModalBottomSheetValue.HalfExpanded
        }
    )
    val keyboardController = LocalFocusManager.current
    // While the sheet is visible, back hides it instead of leaving the screen; once Hidden, the
    // handler is disabled and back falls through.
    BackHandler(enabled = bottomSheetState.currentValue != ModalBottomSheetValue.Hidden) {
        coroutineScope.launch { bottomSheetState.hide() }
    }

    // Keyed on the UI state, so the check reruns for each new state; a Success with isAllMarked
    // true closes the screen, anything else does nothing.
    LaunchedEffect(key1 = walletVerificationUiState) {
        if ((walletVerificationUiState as? WalletUiState.Success)?.isAllMarked == true) {
            onBack()
        }
    }

    // Only the top corners are rounded, matching a sheet that rises from the bottom.
    val shape = RoundedCornerShape(topStart = AppDimens.defaultSpacing, topEnd = AppDimens.defaultSpacing)
    // Sheet content reads the Success state; for any other state the reason list is empty and
    // pending collections are null.
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetShape = shape,
        sheetContent = {
            val successState = walletVerificationUiState as? WalletUiState.Success
            CancelReasonList(
                list = successState?.cancellationReason ?: listOf(),
                transactions = successState?.pendingCollections,
                onCancelClick = {
                    event.onStoreCancelledReason(it.value)
                    onCancelClick(it)
                    coroutineScope.launch {
                        // Hiding runs after the reason has been stored and passed on, so the sheet
                        // closes only once the cancel has been dispatched.
                        bottomSheetState.hide()
                    }

                }
            )
        }, content = {
        Scaffold(modifier = Modifier.fillMaxSize()) {
            // Arguments are positional, so their order must match WalletVerificationBody's
            // parameters; verifyWalletCode becomes onCodeChange there.
            WalletVerificationBody(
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

/**
 * The body of the wallet code screen. The entered code lives in this composition and starts empty
 * whenever the screen enters composition again.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun WalletVerificationBody(
    onBackClick: () -> Unit,
    walletState: WalletUiState,
    codeState: WalletAction,
    onVerified: () -> Unit,
    verifier: WalletVerificationScreenEvents,
    onCodeChange: (String) -> Unit,
    scope: CoroutineScope,
    focusManager: FocusManager,
    sheetState: ModalBottomSheetState
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Destructured into value and setter; setCode is passed straight to the code view as its
        // change callback.
        val (code, setCode) = remember { mutableStateOf("") }

        Column(modifier = Modifier.fillMaxSize()) {
            AppToolbar(
                    stringResource(R.string.wallet_verification_screen_toolbar_text),
                    { onBackClick() },
                    { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            )

            (walletState as? WalletUiState.Success)?.let {
                // The transaction list appears only for Success; other states show nothing here.
                TransactionList(Modifier.padding(horizontal = AppDimens.ScreenPadding), it.collections)
            }

            // A finished action clears the entered code, once per new code state.
            LaunchedEffect(codeState) {
                // onVerified runs after clearing so the view model can reset its state; other
                // action types leave the entered code untouched.
                if (codeState is WalletAction.MarkAll) {
                    setCode("")
                    onVerified()
                }
            }

            Surface(color = MaterialTheme.colors.background) {
                WalletCodeView(pinText = code, onPinTextChange = setCode)
            }

            // The error is visible only while codeState is Refresh (the code was not accepted)
            // and hides once the state changes.
            AnimatedError(Modifier.padding(AppDimens.ScreenPadding), codeState is WalletAction.Refresh)
        }

        // This second column overlays the first at the bottom of the Box, keeping the buttons
        // pinned below the content.
        Column(
                modifier =
                        Modifier.align(Alignment.BottomCenter)
                                .padding(AppDimens.ScreenPadding)
        ) {
            TextButton(
                    ColorPalette.Primary,
                    stringResource(R.string.code_confirmation_btn_text),
                    {
                        // The event is reported before the code is handed on; onCodeChange here is
                        // verifyWalletCode, which starts verification of the current code.
                        verifier.onCodeInput("confirmed")
                        onCodeChange(code)
                    },
                    Modifier.fillMaxWidth().padding(bottom = AppDimens.ButtonSpacing),
                    // The confirmation code has four characters
                    enabled = code.length == 4
            )
            // The scope, focus manager and sheet state are handed over for the
            // unavailable-code action to use.
            ClickableText(
                    stringResource(R.string.no_code_btn_text),
                    Modifier.fillMaxWidth(),
                    { ReportCodeUnavailableAction(verifier, scope, focusManager, sheetState)() }
            )
        }
    }
}
