/*
 * Builds the store detail screen body together with two dialogs that are driven by shared mutable
 * flags. StoreDetailLayout fills the screen inside a ConstraintLayout and receives both flags.
 * hasArrived controls a yes/no dialog confirming arrival, and hasVisitedState controls a
 * one-button visit notice. Each dialog's visibility is read from its flag on every recomposition,
 * so setting a flag to true shows that dialog, and its closing actions set the flag back to false.
 */
package app.collection.detail

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.tech.bazaar.agent.R
import com.tech.bazaar.baload.ui.storedetail.viewmodel.StoreDetailState
import storedetail.StoreDetailScreenEvents
import dialog2.AnimatedDialogView
import dialog2.AnimatedDialogWithTwoButtons

class VisitShopDialogContent(
    private val hasArrived: MutableState<Boolean>,
    private val shop: StoreDetailScreenEvents,
    private val onYes: () -> Unit,
    private val hasVisitedState: MutableState<Boolean>,
    private val enabled: Boolean,
    private val viewModel: StoreDetailState,
    private val onNotVisited: () -> Unit,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val navigator: ModalBottomSheetState,
    private val context: Context,
) {

    /**
     * The PaddingValues argument is not applied to any child.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {

        // Main screen body, laid out in a constraint layout filling the screen
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            StoreDetailLayout(
                enabled,
                shop,
                hasArrived,
                hasVisitedState,
                viewModel,
                onNotVisited,
                scope,
                navigator,
                context,
            )
        }

        // Reading the state value here subscribes this composable to it, so a change to hasArrived
        // recomposes it and shows or hides the dialog.
        val showVerifyVisit = hasArrived.value

        // The negative button and dismiss both clear hasArrived. The positive button only runs
        // onYes, so the dialog stays visible unless onYes clears the flag itself.
        AnimatedDialogWithTwoButtons(
            visible = showVerifyVisit,
            title = "Pohanch gaye",
            description = "Aap dukaan per pohanch gaye hain?",
            positiveButtonTitle = "JEE HAN",
            negativeButtonTitle = "NAHI",
            negativeAction = {
                hasArrived.value = false
            },
            positiveAction = onYes,
            onDismissDialog = {
                hasArrived.value = false
            },
        )

        // The visit notice follows the same pattern and stays visible while hasVisitedState is
        // true.
        val isVisitedShop = hasVisitedState.value
        val visitShopTitle = stringResource(R.string.visit_shop)
        val visitShopDesc = stringResource(R.string.visit_shop_desc)
        val visitShopBtnText = stringResource(R.string.visit_shop_theek_hai)

        // Both the button and dismiss clear hasVisitedState, which hides the notice on the next
        // recomposition.
        AnimatedDialogView(
            visible = isVisitedShop,
            iconResId = R.drawable.ic_goto_shop,
            title = visitShopTitle,
            description = visitShopDesc,
            positiveButtonTitle = visitShopBtnText,
            positiveAction = {
                hasVisitedState.value = false
            },
            onDismissDialog = {
                hasVisitedState.value = false
            }
        )
    }
}
