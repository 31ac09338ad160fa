/*
 * Renders the store detail screen. StoreDetailScreen collects three view-model flows and passes
 * their values to StoreDetailContent, along with callbacks that lead back to the model.
 * StoreDetailContent wraps a Scaffold in a modal bottom sheet listing cancellation reasons. The
 * Scaffold body comes from VisitShopDialogContent, which also gets the sheet state and coroutine
 * scope. After the body, the cancellation RefreshState picks the success callback, an error toast
 * plus refresh, or a progress overlay.
 */
package app.collection.detail

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.cancelreason.CancelReasonList
import app.theme.AppDimens
import app.topup.model.CancelReason
import app.ui4.showCenteredProgress
import com.tech.bazaar.baload.ui.storedetail.viewmodel.RefreshState
import com.tech.bazaar.baload.ui.storedetail.viewmodel.StoreDetailState
import com.tech.bazaar.baload.ui.storedetail.viewmodel.StoreDetailViewModel
import kotlinx.coroutines.launch
import storedetail.StoreDetailScreenEvents

@Composable
fun StoreDetailScreen(
    model: StoreDetailViewModel = hiltViewModel(),
    storeId: String,
    onBack: () -> Unit,
    onStoreReached: (String) -> Unit,
    onCancellationSuccess: () -> Unit
) {
    // collectAsState recomposes this screen whenever any of these flows emits.
    val storeState by model.uiState.collectAsState()
    val cancelCollectionState by model.detailStateFlow.collectAsState()
    val loading by model.loading.collectAsState()

    // onStoreReached passes the storeId parameter, while the cancel request reads model.storeId
    // instead.
    StoreDetailContent(
        storeDetailState = storeState,
        cancelCollectionState = cancelCollectionState,
        loading = loading,
        event = model.actions,
        onStoreReached = { onStoreReached(storeId) },
        onBack = onBack,
        onCancelClick = { reason ->
            model.sendCollectionDetail(reason, model.storeId)
        },
        onCancellationSuccess = onCancellationSuccess,
        onRefreshCancelCollectionState = { model.refreshCancelCollectionState() },
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StoreDetailContent(
    storeDetailState: StoreDetailState,
    cancelCollectionState: RefreshState,
    onStoreReached: () -> Unit,
    onBack: () -> Unit,
    onCancelClick: (CancelReason) -> Unit,
    onCancellationSuccess: () -> Unit,
    onRefreshCancelCollectionState: () -> Unit,
    loading: Boolean,
    event: StoreDetailScreenEvents
) {
    val context = LocalContext.current
    // Sheet show and hide are suspend calls, so they run in this scope, which is cancelled when
    // the screen leaves composition.
    val scope = rememberCoroutineScope()

    // These flags are passed to VisitShopDialogContent as MutableState objects, so it can change
    // them; remember keeps them across recompositions.
    val hasArrived = remember { mutableStateOf(false) }
    val hasVisitedShop = remember { mutableStateOf(false) }

    // confirmValueChange refuses every move to HalfExpanded, so the sheet settles only at Hidden
    // or Expanded.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden, confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded })
    // Back hides the sheet while it is showing; when it is Hidden, this handler is disabled and
    // back is handled elsewhere.
    BackHandler(enabled = sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        scope.launch { sheetState.hide() }
    }

    val sheetCornerRadius = AppDimens.cornerRadiusMD
    val shape = RoundedCornerShape(topStart = sheetCornerRadius, topEnd = sheetCornerRadius)

    // Reasons come only from a FetchStoreSuccess state; any other state gives an empty list.
    // Picking a reason reports its value through event, passes the reason to onCancelClick, and
    // then hides the sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            CancelReasonList(
            (storeDetailState as? StoreDetailState.FetchStoreSuccess)?.cancellationReason ?: listOf(),
            onCancelClick = { cancelReason ->
                event.onStoreCancelledReason(cancelReason.value)
                onCancelClick(cancelReason)
                scope.launch { sheetState.hide() }
            }
        )
        },
        sheetState = sheetState,
        sheetShape = shape,
        content = {
            Scaffold(
                modifier = Modifier.fillMaxSize()
            ) {
                // VisitShopDialogContent returns a function that takes the Scaffold's padding and
                // is called with it at once.
                VisitShopDialogContent(
                    hasArrived,
                    event,
                    onStoreReached,
                    hasVisitedShop,
                    loading,
                    storeDetailState,
                    onBack,
                    scope,
                    sheetState,
                    context
                )(it)
            }

            // React to the current cancellation state
            when (cancelCollectionState) {
                is RefreshState.Idle -> {
                    onCancellationSuccess()
                }

                is RefreshState.Error -> {
                    // Show error message if the cancellation fails
                    Toast.makeText(context, "Cancellation error", Toast.LENGTH_SHORT).show()
                    onRefreshCancelCollectionState()
                }

                is RefreshState.Loading -> {}

                is RefreshState.Success -> {
                    // Success lays a full-size progress indicator over the content, while Loading
                    // draws nothing.
                    showCenteredProgress(
                        visible = true,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    )
}
