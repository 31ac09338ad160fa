/*
 * Builds the store listing screen from two view model states. The cash limit state feeds the
 * balance card, the limit banner and the overlay, and the store state feeds the list.
 * StoreListScreen collects both states from a Hilt-provided StoreListViewModel. It passes them,
 * along with the model's action handler, to StoreListContent. StoreListContent reports shown and
 * click events through that handler and sends each store tap to one of two navigation callbacks.
 */
package app.collection.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import com.tech.bazaar.baload.ui.storelist.viewmodel.CashLimitState
import com.tech.bazaar.baload.ui.storelist.viewmodel.StoreListState
import com.tech.bazaar.baload.ui.storelist.viewmodel.StoreListViewModel
import app.storelist.StoreListScreenEvents
import app.theme.AppDimens
import app.topup.model.FulfillmentStatus
import app.ui4.showLoadingOverlay
import app.collection.ui.WalletBalanceCard

/** Stateless content that renders the balance card and the store list. */
@Composable
fun StoreListContent(
    storeUiState: StoreListState,
    cashLimitUiState: CashLimitState,
    onNavigateToStoreDetails: (storeId: String) -> Unit,
    onNavigateToSummary: (storeId: String) -> Unit,
    event: StoreListScreenEvents,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.padding(horizontal = AppDimens.screenPadding, vertical = AppDimens.screenPadding),
            ) {
                CollectionHeader()
                // The card is marked loading only while the state is Loading. The balance is null
                // for every state other than FetchCashLimitSuccess.
                WalletBalanceCard(
                    modifier = Modifier.padding(top = AppDimens.screenPadding, bottom = AppDimens.sectionSpacing),
                    isLoading = cashLimitUiState is CashLimitState.Loading,
                    balance = (cashLimitUiState as? CashLimitState.FetchCashLimitSuccess)?.data,
                )
                // Only a success state adds the home-shown event and the banner; every other cash
                // limit state adds nothing here.
                when (cashLimitUiState) {
                    is CashLimitState.FetchCashLimitSuccess -> {
                        // Keyed on the success state, so onHomeShown fires when a new, unequal
                        // state arrives rather than on every recomposition.
                        LaunchedEffect(cashLimitUiState) {
                            event.onHomeShown(cashLimitUiState.data.amount.toString())
                        }
                        CashLimitBanner(cashLimitUiState.data.isDailyLimitReached)
                    }

                    else -> {}
                }
            }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .padding(horizontal = 0.dp, vertical = 0.dp)
            )
            Box {
                // All three arguments come from one state object, so at most one of loading, empty
                // or a non-null store list holds at a time.
                StoreListBody(
                    isLoading = storeUiState is StoreListState.Loading,
                    isEmpty = storeUiState is StoreListState.Empty,
                    stores = (storeUiState as? StoreListState.FetchStoreSuccess)?.data,
                    onStoreClicked = { store ->
                        event.onStoreClicked(store.totalAmount.toString(), "Listing")
                        when {
                            // The click is reported with the store's total and the fixed label
                            // "Listing" before navigating. A PENDING store opens its details, and
                            // any other status opens the summary.
                            store.status == FulfillmentStatus.PENDING -> onNavigateToStoreDetails(
                                store.id
                            )

                            else -> onNavigateToSummary(store.id)
                        }
                    }
                )
                // Drawn in the same Box as the list. It receives true only when the cash limit
                // succeeded with isDailyLimitReached set; null data or any other state gives
                // false.
                showLoadingOverlay(
                    (cashLimitUiState as? CashLimitState.FetchCashLimitSuccess)?.data?.isDailyLimitReached == true,
                    Modifier.fillMaxSize()
                )
            }
        }
    }
}

/** Entry point composable that resolves dependencies via Hilt. */
@Composable
fun StoreListScreen(
    model: StoreListViewModel = hiltViewModel(),
    onNavigateToStoreDetails: (storeId: String) -> Unit,
    onNavigateToSummary: (storeId: String) -> Unit,
) {
    // collectAsState subscribes to both view model states, so each new value recomposes the
    // content with the latest pair.
    StoreListContent(
        storeUiState = model.stores.collectAsState().value,
        cashLimitUiState = model.cashLimit.collectAsState().value,
        onNavigateToStoreDetails = onNavigateToStoreDetails,
        onNavigateToSummary = onNavigateToSummary,
        event = model.actionHandler
    )
}
