/*
 * Handles the result of computing taxes for a basket that is being submitted. On success it takes
 * the tax info, keeps the progress bar showing, and gets an idempotency key, creating one if
 * needed. It then asks for the device location and passes the taxes and key to the distance
 * callback, which continues the order. The key stays stored until OrderStateObserver replaces it
 * after a placed order, so repeated submissions of one order send the same key.
 */
package app.order

import android.view.View
import androidx.lifecycle.Observer
import app.agent2.LoadState
import app.order.jobs.DistanceFetchedLambda
import app.order.jobs.OrderLocationErrorHandler
import prefs.PreferenceHelper.getPreferences
import app.tax.TaxedItemList
import app.ui.show
import app.ui.showMessage
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.ui.order.view.OrderFragment
import java.util.UUID

/**
 * Observer that handles the state of submitting an order.
 */
class SubmitOrderObserver(private val fragment: OrderFragment) : Observer<TaxedItemList> {

    override fun onChanged(result: TaxedItemList) {
        fragment.binding.apply {
            // The bar is hidden for every state and shown again only on success, while the
            // location is requested.
            progressBar.visibility = View.GONE
            when (result.loadState) {
                LoadState.SUCCESS -> {
                    // This throws if a success result has no tax info.
                    val taxes = result.taxInfo!!
                    progressBar.show()

                    fragment.viewModel.apply {
                        val preferences = fragment.userRepository.sharedHelper
                        // Reuse the stored idempotency key, creating one if none is stored
                        var idempotencyKey =
                            getPreferences(AppApplication.getAppContext()).getString("idempotencyKey", "")
                        if (idempotencyKey.isNullOrEmpty()) {
                            idempotencyKey = UUID.randomUUID().toString()
                            preferences.saveIdempotencyKey(idempotencyKey)
                        }
                        // The location error and the distance result both arrive through these
                        // callbacks, so nothing after this call waits for them.
                        locationManagerUseCase.requestLocation(
                            OrderLocationErrorHandler(this),
                            DistanceFetchedLambda(this, taxes, idempotencyKey)
                        )
                    }
                }

                LoadState.EMPTY -> {
                    fragment.setReviewAlertVisible(false)
                }

                LoadState.FAILURE -> {
                    fragment.setReviewAlertVisible(false)
                    showMessage(
                        basketRoot,
                        fragment.context,
                        fragment.getString(R.string.network_failure_message)
                    )
                }

                else -> Unit
            }
        }
    }
}
