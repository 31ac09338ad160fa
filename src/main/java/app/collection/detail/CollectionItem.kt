/*
 * Renders one collection request as a tappable row whose background, status icon, status text and
 * tint are chosen from its fulfillment status, and otherwise from its verification status. A
 * remembered expanded flag is flipped on every tap before the click callback runs. The flag picks
 * the chevron drawable, hides the bottom divider and is passed as visible to CollectionDetails,
 * which sits below the row. Row children are placed through ConstraintLayout references, so the
 * status icon and subtitle point at each other and the amount and chevron are anchored together at
 * the end.
 */
package app.collection.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme.AppDimens
import app.theme.ColorPalette
import app.topup.model.CollectionRequest
import app.topup.model.FulfillmentStatus
import app.topup.model.VerificationStatus
import app.ui.StatusColors
import navigation.ComposeHelpers.onClickModifier
import app.ui3.TextStyleBuilder
import com.tech.bazaar.agent.R
import app.ui.DateUtils

@Composable
fun CollectionItem(
    modifier: Modifier = Modifier,
    collection: CollectionRequest,
    isLast: Boolean,
    onItemClicked: (CollectionRequest) -> Unit,
) {
    // The flag is held with remember, so it survives recomposition of this item but resets if the
    // item leaves composition; the caller is told only of the click, not of the new flag value.
    val isExpanded = remember { mutableStateOf(false) }
    // Only cancelled and completed requests get tinted backgrounds; every other fulfillment status
    // falls back to the card background. The icon choice below uses the same split, so the two
    // stay in step.
    val bg =
        when (collection.fulfillmentStatus) {
            FulfillmentStatus.CANCELLED -> StatusColors.cancelledBackground
            FulfillmentStatus.COMPLETED -> StatusColors.completedBackground
            else -> ColorPalette.cardBackground
        }

    Column(modifier = Modifier.fillMaxWidth()) {
        // The background is set on this inner column only, so it covers the row and its divider
        // but not the details placed after it.
        Column(modifier = Modifier.fillMaxWidth().background(bg)) {
            // The caller's modifier is the one extended here, so whatever the caller passes
            // applies to the clickable row.
            ConstraintLayout(
                modifier =
                    modifier
                        .onClickModifier(
                            onClick = {
                                isExpanded.value = !isExpanded.value
                                onItemClicked.invoke(collection)
                            },
                        ).fillMaxWidth()
                        .padding(horizontal = AppDimens.itemHorizontalPadding),
            ) {
                // References let siblings point at each other before they are declared, e.g. the
                // icon links to subTitle, which in turn links its start to the icon's end.
                val (title, subTitle, statusIconRef, amount, expandIcon, divider) = createRefs()
                Text(
                    modifier =
                        Modifier.constrainAs(title) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                    text = "Collection #${collection.topupNumber}",
                    style =
                        TextStyleBuilder()
                            .fontWeight(FontWeight.Normal)
                            .fontSize(14.sp)
                            .withColor(ColorPalette.textPrimary)
                            .withLetterSpacing(0.16.sp)
                            .toSpanStyle(),
                )

                // Text and colour start at the pending defaults and are overwritten below;
                // stringResource is a composable call, so each branch resolves its string during
                // composition.
                var statusMessage = stringResource(R.string.batwa_lock_hai)
                var statusColor = ColorPalette.statusPending
                // Fulfillment is checked first, so a completed or cancelled request shows that
                // state even if it is also verified. Only for any other fulfillment status does
                // verification decide: VERIFIED gives the confirmed string in the verified colour,
                // UNVERIFIED gives the request's reason in the unverified colour.
                when (collection.fulfillmentStatus) {
                    FulfillmentStatus.COMPLETED -> {
                        statusMessage = stringResource(R.string.collection_completed)
                        statusColor = StatusColors.completedText
                    }

                    FulfillmentStatus.CANCELLED -> {
                        statusMessage = stringResource(R.string.collection_cancelled)
                        statusColor = StatusColors.cancelledText
                    }

                    else ->
                        when (collection.verificationStatus) {
                            VerificationStatus.VERIFIED -> {
                                statusMessage = stringResource(R.string.batwa_code_cofirmed)
                                statusColor = ColorPalette.statusVerified
                            }

                            VerificationStatus.UNVERIFIED -> {
                                // This is the only branch whose text comes from the request itself
                                // rather than from a string resource.
                                statusMessage = collection.reason.value
                                statusColor = ColorPalette.statusUnverified
                            }

                            else -> {
                                // Sets the same default text again; the colour keeps the pending
                                // default assigned above.
                                statusMessage = stringResource(R.string.batwa_lock_hai)
                            }
                        }
                }

                // Keyed only on fulfillment status, so verified and unverified requests share the
                // lock icon and differ only by tint.
                val statusIcon =
                    when (collection.fulfillmentStatus) {
                        FulfillmentStatus.CANCELLED -> R.drawable.ic_status_cancelled
                        FulfillmentStatus.COMPLETED -> R.drawable.ic_status_completed
                        else -> R.drawable.ic_batwa_lock
                    }

                Icon(
                    modifier =
                        Modifier.constrainAs(statusIconRef) {
                            // Linking both top and bottom to the subtitle centres the icon
                            // vertically on the status line.
                            top.linkTo(subTitle.top)
                            start.linkTo(parent.start)
                            bottom.linkTo(subTitle.bottom)
                        },
                    painter = painterResource(id = statusIcon),
                    contentDescription = "",
                    tint = statusColor,
                )

                Text(
                    modifier =
                        Modifier.constrainAs(subTitle) {
                            // The subtitle hangs below the title by the status margin and starts
                            // after the icon plus its spacing, so the icon and text read as one
                            // status line.
                            top.linkTo(title.bottom, AppDimens.statusTopMargin)
                            start.linkTo(statusIconRef.end, AppDimens.statusIconSpacing)
                        },
                    text = statusMessage,
                    style =
                        TextStyleBuilder()
                            .withInterMedium()
                            .fontWeight(FontWeight.Normal)
                            .fontSize(12.sp)
                            .withColor(statusColor)
                            .withLetterSpacing(0.16.sp)
                            .toSpanStyle(),
                )

                Text(
                    modifier =
                        Modifier.constrainAs(amount) {
                            // Linking to both parent top and bottom centres the amount vertically
                            // in the row, while its end rests against the chevron's start.
                            top.linkTo(parent.top)
                            end.linkTo(expandIcon.start)
                            bottom.linkTo(parent.bottom)
                        },
                    text = "Rs. ${DateUtils.formatInt(collection.requestedAmount.toInt())}",
                    style =
                        TextStyleBuilder()
                            .withInterSemiBold()
                            .fontWeight(FontWeight.Medium)
                            .fontSize(14.sp)
                            .withColor(ColorPalette.textPrimary)
                            .withLetterSpacing(0.16.sp)
                            .toSpanStyle(),
                )
                Image(
                    modifier =
                        Modifier
                            .padding(start = AppDimens.chevronStartPadding)
                            .constrainAs(expandIcon) {
                                top.linkTo(amount.top)
                                end.linkTo(parent.end)
                                bottom.linkTo(amount.bottom)
                            },
                    painter =
                        painterResource(
                            id =
                                if (isExpanded.value) {
                                    R.drawable.ic_chevron_expand
                                } else {
                                    R.drawable.ic_chevron_collapse
                                },
                        ),
                    contentDescription = "",
                )
            }

            // The divider shows only under collapsed items: the last item never has one, and
            // expanding an item removes it.
            if (!isLast && !isExpanded.value) {
                Divider(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = AppDimens.itemHorizontalPadding)
                            .height(1.dp),
                    color = ColorPalette.divider,
                )
            }
        }

        // Always composed; only the visible argument changes with the flag, so CollectionDetails
        // itself decides how the hidden state is rendered.
        CollectionDetails(
            modifier = Modifier,
            collection = collection,
            visible = isExpanded.value,
        )
    }
}
