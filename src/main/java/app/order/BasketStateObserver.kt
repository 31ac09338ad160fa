package app.order

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.agent2.LoadState
import app.items.ItemList
import app.ui.show
import app.ui.showMessage
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.order.view.OrderFragment
import kotlinx.coroutines.launch

/**
 * Observer for handling changes in the basket state.
 *
 * This observer reacts to updates in the [ItemList] representing the basket.
 * Based on the [LoadState], it updates the UI in the associated [OrderFragment].
 *
 * Key functionalities include:
 * - Refreshing the basket data upon success.
 * - Updating the basket state when it is empty or loading failed, with a message on failure.
 * - Fetching order tax details if necessary.
 *
 * @property fragment The [OrderFragment] instance that hosts this observer, allowing the observer
 *                  to access and manipulate the fragment's UI and state.
 */
class BasketStateObserver(private val fragment: OrderFragment) : Observer<ItemList> {

    override fun onChanged(model: ItemList) {
        fragment.binding.apply {
            // The progress bar is hidden for every status, including those otherwise ignored.
            progressBar.visibility = View.GONE
            when (model.status) {
                LoadState.SUCCESS -> {
                    fragment.observeBaskets()
                    // all() is true for an empty basket. When the order was confirmed and every line
                    // may be ordered (isGift holds canProceedToOrder), tax details are fetched at
                    // once, with the progress bar shown again until they arrive.
                    if (fragment.confirmed && fragment.baskets.all { it.isGift }) {
                        progressBar.show()
                        fragment.viewModel.apply {
                            viewModelScope.launch { fetchOrderTaxDetails() }
                        }
                    }
                }

                LoadState.EMPTY -> {
                    fragment.setReviewAlertVisible(false)
                }

                LoadState.FAILURE -> {
                    // Failure passes true to updateBasketState, while EMPTY passes false.
                    fragment.setReviewAlertVisible(true)
                    showMessage(
                        basketRoot, fragment.context, fragment.getString(R.string.network_failure_message)
                    )
                }

                else -> Unit
            }
        }
    }
}
