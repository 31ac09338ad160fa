package app.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import app.theme.ColorPalette
import app.theme.AppDimens
import app.ui.toolbar.AppToolbar
import app.ui.widgets.ActionButton
import wallet.verification.WalletVerificationScreenEvents
import com.tech.bazaar.agent.R
import com.tech.bazaar.baload.ui.wallet.viewmodel.WalletAction
import com.tech.bazaar.baload.ui.wallet.viewmodel.WalletUiState

//file:noinspection DuplicatedCode
class WalletVerificationScreen(
        private val onBackClick: () -> Unit,
        private val walletState: WalletUiState,
        private val codeState: WalletAction,
        private val onVerified: () -> Unit,
        private val verifier: WalletVerificationScreenEvents,
        private val onCodeChange: (String) -> Unit,
        private val scope: CoroutineScope,
        private val focusRequester: FocusRequester,
        private val scaffoldState: ScaffoldState
) {
    /**
     * Builds the verification screen. The entered code lives in this composition and starts empty
     * whenever the screen enters composition again.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize()) {
            // remember keeps the code across recompositions but not across configuration changes.
            var (code, setCode) = remember { mutableStateOf("") }

            Column(modifier = Modifier.fillMaxSize()) {
                AppToolbar(
                        stringResource(R.string.wallet_verification_screen_toolbar_text),
                        { onBackClick() },
                        { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                )

                (walletState as? WalletUiState.Success)?.let {
                    // The transaction list appears only in the Success state. Other states show
                    // nothing here.
                    TransactionListScreen(Modifier.padding(horizontal = AppDimens.ScreenPadding), it.data)
                }

                // A finished action clears the entered code
                if (codeState is WalletAction.MarkAll) {
                    code = ""
                    setCode("")
                    // This runs during composition, so onVerified is called on every recomposition
                    // while codeState stays MarkAll.
                    onVerified()
                }

                Surface(color = MaterialTheme.colors.background) {
                    // Each edit goes straight to setCode, so the confirm button below sees the
                    // latest value.
                    ClickableText(value = code, onValueChange = setCode)
                }

                // The error is visible only while codeState is Error and hides once the state
                // changes.
                AnimatedError(Modifier.padding(AppDimens.ScreenPadding), codeState is WalletAction.Error)
            }

            // Box stacks its children, so this column is drawn over the first one and pinned to
            // the bottom edge.
            Column(
                    modifier =
                            Modifier.align(Alignment.BottomCenter)
                                    .padding(AppDimens.ScreenPadding)
            ) {
                // The code is sent as typed, with no trimming. Confirmation is possible only at
                // exactly four characters.
                ActionButton(
                        ColorPalette.Primary,
                        stringResource(R.string.code_confirmation_btn_text),
                        { verifier.confirm(code, onCodeChange) },
                        Modifier.fillMaxWidth().padding(bottom = AppDimens.ButtonSpacing),
                        // The confirmation code has four characters
                        enabled = code.length == 4
                )
                // The scope, focus requester and scaffold state are handed over for the
                // unavailable-code action to use.
                TextLabelContent(
                        stringResource(R.string.no_code_btn_text),
                        Modifier.fillMaxWidth(),
                        { verifier.reportUnavailableAction(scope, focusRequester, scaffoldState) }
                )
            }
        }
    }
}
