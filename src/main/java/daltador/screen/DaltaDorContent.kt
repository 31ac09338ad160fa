/*
 * Renders the collect-amount screen from a success intent and passes user actions back out. Click
 * handlers report to the screen events and also call the caller's callbacks. The collect action
 * only sets one of the two dialog flags it is given, so showing the dialog is left to whoever
 * reads those flags.
 */
package daltador.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.collection.detail.ShopItemList as CollectionsList
import com.tech.bazaar.agent.R
import com.tech.bazaar.baload.ui.daltador.viewmodel.DaltaDorIntent
import com.tech.bazaar.baload.ui.daltador.viewmodel.StoreLoadState
import daltador.DaltaDorScreenEvents
import navigation.ComposeHelpers.onClickModifier as customClickable
import app.theme.Dimens
import app.home.TopAppBar as AppTopBar

/**
 * The main UI composition for the Amount Collect screen.
 * It assembles the top bar, the promo card and the collections list above the bottom bar.
 */
@Composable
internal fun DaltaDorLayout(
    uiState: DaltaDorIntent,
    loadState: StoreLoadState,
    onBack: () -> Unit,
    events: DaltaDorScreenEvents,
    onPromoClick: () -> Unit,
    showPaiseDialog: MutableState<Boolean>,
    showWawdaDialog: MutableState<Boolean>
) {
    ConstraintLayout {
        val (contentRef, bottomBarRef) = createRefs()
        // This cast is unchecked, so callers must pass GetCollectionsSuccess; any other intent
        // throws ClassCastException during composition.
        val successState = uiState as DaltaDorIntent.GetCollectionsSuccess

        // Linking the column's bottom to the action card's top places all content directly above
        // the card instead of behind it.
        Column(
            Modifier
                .constrainAs(contentRef) { bottom.linkTo(bottomBarRef.top) }
                .fillMaxWidth()
        ) {
            AppTopBar(stringResource(R.string.paise_wasool_karein), { onBack() }, {})

            val spacing = Dimens.screenPadding
            AnimatedLockBanner(
                Modifier
                    .padding(horizontal = spacing)
                    .customClickable {
                        // The screen event is reported first, then the caller's own promo handler
                        // runs.
                        events.onPromoClick()
                        onPromoClick()
                    },
                !successState.isUnLocked
            )
            CollectionsList(Modifier.padding(top = spacing), successState.collections, {})
        }

        // The amount label is a plain prefix join, so an amountToCollect of "5000" shows as "Rs.
        // 5000".
        ActionCard(
            Modifier.constrainAs(bottomBarRef) { bottom.linkTo(parent.bottom) },
            stringResource(R.string.paise_wasool_karein),
            stringResource(R.string.wasooli_ki_keemat),
            "Rs. " + successState.amountToCollect,
            successState.isUnLocked,
            // The action stays disabled while the store is loading
            loadState !is StoreLoadState.Loading,
            {
                // An unlocked store raises the Wawda dialog flag and a locked one raises the Paise
                // flag; onCollectClick is reported afterwards in both cases.
                if (uiState is DaltaDorIntent.GetCollectionsSuccess && uiState.isUnLocked) {
                    showWawdaDialog.value = true
                } else {
                    showPaiseDialog.value = true
                }
                events.onCollectClick()
            }
        )
    }
}
