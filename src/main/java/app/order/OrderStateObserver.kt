package app.order

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.agent2.LoadState
import app.tax.TaxedItem
import app.ui.showMessage
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.order.model.LastOrder
import com.tech.bazaar.agent.ui.order.view.OrderFragment
import java.util.UUID

/**
 * Observer for handling updates to the order state.
 *
 * This observer reacts to changes in the [TaxedItem] representing the order state.
 * Based on the [LoadState], it updates the UI in the associated [OrderFragment].
 *
 * Key functionalities include:
 * - Hiding the progress bar once a result arrives.
 * - Showing success messages upon successful order placement.
 * - Handling invalid order states with relevant messages.
 * - Managing navigation to order confirmation fragments.
 *
 * @property fragment The [OrderFragment] instance that hosts this observer, allowing the observer
 *                  to access and manipulate the fragment's UI and state.
 */
class OrderStateObserver(
    private val fragment: OrderFragment
) : Observer<TaxedItem> {

    /**
     * The progress bar is hidden only for SUCCESS, INVALIDATE and FAILURE; any other state leaves
     * the UI as it is.
     */
    override fun onChanged(item: TaxedItem) {
        fragment.binding.apply {
            when (item.loadState) {
                LoadState.SUCCESS -> {
                    progressBar.visibility = View.GONE
                    showMessage(
                        orderRoot,
                        fragment.context,
                        fragment.getString(R.string.order_success_message)
                    )
                    // A fresh key is stored after success, so the next submission is sent as a new
                    // order instead of reusing this order's key.
                    fragment.userRepository.sharedHelper.saveIdempotencyKey(UUID.randomUUID().toString())

                    // Navigating only from the order screen means a repeated SUCCESS emission does
                    // not look up this action from the confirmation screen.
                    if (fragment.navController.currentDestination?.id == R.id.orderFragment) {
                        fragment.navController.navigate(
                            R.id.action_orderFragment_to_orderConfirmationFragment,
                            Bundle().apply { putParcelable("LAST_ORDER", LastOrder(fragment.baskets)) },
                            null
                        )
                    }
                }

                LoadState.INVALIDATE -> {
                    progressBar.visibility = View.GONE
                    // A minimum order value in the values takes priority over the plain message; a
                    // non-numeric value is shown as 0.
                    item.headers?.takeIf { it.containsKey("MIN_ORDER_VAL") }
                        ?.let {
                            fragment.showValidationDialog(
                                it["MIN_ORDER_VAL"]?.toIntOrNull() ?: 0,
                                fragment.viewModel.totalPrice.toInt(),
                                { }
                            )
                        } ?: showMessage(orderRoot, fragment.context, item.label)
                }

                LoadState.FAILURE -> {
                    progressBar.visibility = View.GONE
                    showMessage(orderRoot, fragment.context, item.label)
                }

                else -> Unit
            }
        }
    }
}
