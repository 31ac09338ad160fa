/*
 * Renders the store detail screen from a StoreDetailState. It shows content only when the state is
 * FetchStoreSuccess: a top bar with the store name and a sheet, cards that open the dialer and a
 * map, and the store's collections list. In any other state the column stays empty. An arrival
 * button is pinned at the bottom in every state. Each click on it reports through actions and then
 * sets one of two caller-owned MutableState flags.
 */
package app.collection.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme.AppDimens
import app.theme.ColorPalette
import app.home.TopAppBar
import app.theme.ColorPalette.DividerColor
import app.topup.model.CollectionRequest
import storedetail.StoreDetailScreenEvents
import com.tech.bazaar.agent.R
import com.tech.bazaar.baload.ui.storedetail.viewmodel.StoreDetailState
import com.tech.bazaar.baload.ui.storedetail.viewmodel.StoreDetailState.FetchStoreSuccess
import kotlinx.coroutines.CoroutineScope

/**
 * Draws layout only. Its effects go through actions, context.startActivity and the two flags the
 * caller passes in, so the caller owns whatever those flags open.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StoreDetailLayout(
    arrived: Boolean,
    actions: StoreDetailScreenEvents,
    hasArrived: MutableState<Boolean>,
    hasVisitedState: MutableState<Boolean>,
    uiState: StoreDetailState,
    onNavigate: () -> Unit,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    context: Context
) {

    ConstraintLayout(Modifier.fillMaxSize()) {
        // The refs are destructured by position. Content and button let the column and the button
        // constrain against each other.
        val (content, button) = createRefs()

        // The details column sits above the arrival button
        Column(
            Modifier
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    // Linked at both ends, the column fills the space above the button and never
                    // grows past it.
                    bottom.linkTo(button.top)
                    // The height becomes the distance between the two linked edges, not the height
                    // the content asks for.
                    height = Dimension.fillToConstraints
                }
                .fillMaxWidth()
        ) {
            // Only the success branch draws anything. Loading or failure states leave the column
            // blank while the button still shows.
            when (val localUiState = uiState) {
                is FetchStoreSuccess -> {
                    val currentStore = localUiState.store
                    val allCollectionsIds = localUiState.collection
                    // Remembering the lambda keyed on onNavigate keeps the same instance across
                    // recompositions until onNavigate itself changes.
                    TopAppBar(
                        currentStore.name,
                        remember(onNavigate) {{onNavigate()}},
                        {
                            // SheetContentBuilder returns a composable, which is invoked here
                            // inside the app bar's slot.
                            SheetContentBuilder(actions, scope, sheetState)()
                        }
                    )
                    // ACTION_DIAL fills the dialer without placing a call. The number is appended
                    // raw, so "0301234567" becomes "tel:0301234567".
                    StoreInfoCard(
                        Modifier
                            .padding(AppDimens.horizontalPadding, AppDimens.verticalPadding),
                        icon = R.drawable.ic_phone,
                        title ="Dukaan ka number",
                        desc =  currentStore.phoneNumber,
                        onClick = {
                            context.startActivity(
                                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + currentStore.phoneNumber))
                            )
                        }
                    )

                    Divider(color = DividerColor)

                    // The address is encoded for the query. For example, "Main Road, Block 5"
                    // becomes "geo:0,0?q=Main%20Road%2C%20Block%205". The 0,0 coordinates make the
                    // map app search the query text instead.
                    StoreInfoCard(
                        Modifier
                            .padding(AppDimens.horizontalPadding, AppDimens.verticalPadding),
                        icon = R.drawable.ic_redirection,
                        title ="Dukaan ka address",
                        desc =  currentStore.address.address,
                        onClick = {
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("geo:0,0?q=" + Uri.encode(currentStore.address.address))
                                )
                            )
                        }
                    )
                    // This taller divider in the secondary colour separates the store's contact
                    // details from the collections section.
                    Divider(
                        modifier = Modifier
                            .height(AppDimens.sectionDividerHeight),
                        color = ColorPalette.Secondary
                    )
                    Text(
                        "COLLECTIONS",
                        modifier = Modifier.padding(
                            start = AppDimens.horizontalPadding,
                            top = AppDimens.verticalPadding
                        ),
                        style = TextStyle(
                            fontWeight = FontWeight.Bold,
                            fontSize = 12.sp,
                            color = ColorPalette.Primary,
                            letterSpacing = 2.14.sp
                        )
                    )
                   // A clicked collection is reported only by its requestedAmount as a string. For
                   // example, an amount of 500 is passed as "500". The callback is remembered per
                   // actions instance.
                   ShopItemList(
                        modifier = Modifier
                            .padding(top = AppDimens.horizontalPadding),
                        allCollectionsIds,
                       remember(actions) { { collection: CollectionRequest -> actions.onCollectionClicked(collection.requestedAmount.toString()) } }
                   )
                }

                else -> {

                }
            }
        }
        StoreTextButton(
            modifier = Modifier.constrainAs(button) {
                // Only the bottom edge is linked, so the button keeps its own height at the bottom
                // of the screen.
                bottom.linkTo(parent.bottom)
            },
            text = "POHANCH GAYA HOUN",
            enabled = arrived,
            onClick = remember(arrived, actions, hasArrived, hasVisitedState) {
                // The state holders are passed, not their values, so the dialogs are opened on the
                // state the screen reads.
                onClick@{
                    // The geofence status reported is whether the agent is within reach of the shop.
                    actions.onReached(arrived.toString())
                    // This repeats the enabled check, so a click that arrives while the button is
                    // disabled never confirms arrival: it asks the agent to go to the shop.
                    if (!arrived) {
                        // When not arrived, only the visited flag is set. The early return keeps
                        // hasArrived untouched, so each click sets exactly one of the two flags.
                        hasVisitedState.value = true
                        return@onClick
                    }
                    // This is reached only when arrived is true, after onReached has already
                    // reported "true".
                    hasArrived.value = true
                }
            }
        )
    }
}
