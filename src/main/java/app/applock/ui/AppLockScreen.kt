/*
 * Renders the app-lock screen, which shows a wallet amount and one action button, and reacts to
 * the view model's state. AppLockScreen collects AppLockViewModel.state and passes it, with the
 * amount, into the stateless AppLockContent. A zero amount turns the button into a tour-complete
 * button that calls the view model's completeTour. Any other amount shows the shop button, which
 * calls the supplied onClick. Success then calls onNavigateToMainFlow, Idle shows a progress
 * message and Error shows a toast.
 */
package app.applock.ui

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.applock.viewmodel.AppLockState
import com.tech.bazaar.agent.ui.applock.viewmodel.AppLockViewModel
import app.ui.widgets.AnimatedMessage
import app.ui.widgets.TextButton
import app.ui3.TextStyleBuilder
import app.theme.ColorPalette
import app.theme.Dimens
import androidx.compose.material.Scaffold
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text

/**
 * Every input, including the lock state, comes from the caller, so this composable holds no state
 * of its own and can be driven without a view model.
 */
@Composable
fun AppLockContent(
    amount: Double,
    onClick: () -> Unit,
    isTourComplete: Boolean,
    onTourCompleteClick: () -> Unit,
    appLockUiState: AppLockState,
    onTourComplete: () -> Unit
) {
    Scaffold(modifier = Modifier.fillMaxSize()) { padding ->

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_app_lock),
                modifier = Modifier.size(width = 123.dp, height = 133.dp),
                contentDescription = ""
            )

            Row(
                modifier = Modifier.fillMaxWidth().padding(top = Dimens.screenPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_lock_wallet),
                    modifier = Modifier.padding(0.dp).size(38.dp).padding(end = Dimens.iconSpacing),
                    contentDescription = ""
                )
                // The amount uses Kotlin's default Double formatting, so 1500.0 shows as "Rs.
                // 1500.0" and values of 1e7 or more appear in exponent form, such as "Rs. 1.0E7".
                Text(
                    text = "Rs. $amount",
                    style = TextStyleBuilder().withDefaults().weight(FontWeight.Bold).size(24.sp)
                        .color(ColorPalette.Black).build()
                )
            }

            Text(
                text = stringResource(R.string.app_lock_description),
                modifier = Modifier.padding(
                    start = Dimens.screenPadding,
                    top = Dimens.textSpacing,
                    end = Dimens.screenPadding
                ),
                textAlign = TextAlign.Center,
                style = TextStyleBuilder().weight(FontWeight.Normal).size(14.sp).color(ColorPalette.Secondary).build()
            )

            // Exactly one button is shown: the tour-complete button when the caller marks the tour
            // complete, otherwise the shop button.
            if (isTourComplete) {
                // remember keyed on the callback keeps the same wrapper across recompositions and
                // builds a new one only when a different callback is passed.
                TextButton(
                    color = ColorPalette.Black,
                    text = stringResource(R.string.tour_complete_btn_text),
                    onClick = remember(onTourCompleteClick) { CompleteTourCallback(onTourCompleteClick) },
                    modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.buttonPadding)
                )
            } else {
                // Keyed on onClick in the same way, so a new onClick lambda replaces the wrapper.
                TextButton(
                    color = ColorPalette.Black,
                    text = stringResource(R.string.visit_hbl_shop),
                    onClick = remember(onClick) { VisitShopCallback(onClick) },
                    modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.buttonPadding)
                )
            }
        }

        // This runs on every recomposition while the state holds, so Success calls onTourComplete
        // each time; Error shows its toast once per state.
        when (appLockUiState) {
            is AppLockState.Success -> {
                onTourComplete()
            }

            is AppLockState.Idle -> {
                // The message stays visible for as long as the state remains Idle; it is placed
                // after the Column inside the Scaffold content.
                AnimatedMessage("Completing Tour...", visible = true)
            }

            is AppLockState.Error -> {
                // Composition locals can be read only in composable code, so the context is
                // captured here before the LaunchedEffect coroutine uses it.
                val context = LocalContext.current
                LaunchedEffect(appLockUiState) {
                    Toast.makeText(context, appLockUiState.message, Toast.LENGTH_SHORT).show()
                }
            }

            else -> Unit
        }
    }
}


/**
 * The default viewModel() is scoped to the nearest ViewModelStoreOwner, so recompositions reuse
 * the same instance.
 */
@Composable
fun AppLockScreen(
    model: AppLockViewModel = viewModel(),
    amount: Double,
    onNavigateToMainFlow: () -> Unit,
    onClick: () -> Unit
) {
    // collectAsState without an initial value reads a StateFlow, and it recomposes this function
    // each time a new state is emitted.
    val appLockState by model.state.collectAsState()
    // The comparison is exact: 0.0 selects the tour-complete button, while 0.01 still shows the
    // shop button.
    AppLockContent(
        amount = amount,
        onClick = onClick,
        isTourComplete = amount == 0.0,
        onTourCompleteClick = model::completeTour,
        appLockUiState = appLockState,
        onTourComplete = onNavigateToMainFlow,
    )
}
