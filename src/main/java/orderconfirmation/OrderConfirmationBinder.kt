/*
 * Binds a list of basket items to the order confirmation fragment's views. It stores the list as
 * the fragment's last order, shows the customer summary, fills the item list through a
 * BasketAdapter and sets the formatted total. When platform fees are nonzero and the
 * service-charge flag is on, it also shows the fee and a total including it; otherwise the third
 * label is set to the plain total caption.
 */
package orderconfirmation

import androidx.recyclerview.widget.LinearLayoutManager
import app.core.formatPrice as format
import app.ui.show
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.confirmorder.view.OrderConfirmationFragment
import com.tech.bazaar.agent.ui.confirmorder.viewmodel.OrderConfirmationViewModel
import com.tech.bazaar.agent.ui.order.model.BasketModel
import com.tech.bazaar.agent.ui.order.model.LastOrder
import kotlin.jvm.internal.Lambda
import kotlin.math.ceil
import ui.order.BasketAdapter

internal class OrderConfirmationBinder(
    private val fragment: OrderConfirmationFragment,
) : Lambda<Unit>(1), (List<BasketModel>?) -> Unit {

    override fun invoke(p1: List<BasketModel>?) {

        // A null list becomes an empty one, so an empty basket is still rendered.
        val allOrders = p1 ?: ArrayList()

        val lastOrder = LastOrder(allOrders as ArrayList<BasketModel>)
        fragment.lastOrder = lastOrder

        fragment.binding.apply {
            labelTwo.text = fragment.confirmationViewModel.customerSummary()
            val items = fragment.lastOrder!!.orders as ArrayList<BasketModel>

            itemList.isNestedScrollingEnabled = false
            itemList.layoutManager = LinearLayoutManager(fragment.context)
            val basketAdapter = BasketAdapter()
            basketAdapter.items = items
            itemList.adapter = basketAdapter


            titleText.text = fragment.getString(R.string.currency) + " " + fragment.orderViewModel
                .calculateTotalPrice(items)
                .toString()
                .format()

            if (fragment.orderViewModel.orderRepository.platformFees != 0.0) {
                if (fragment.featureFlags.isApplyServiceCharges) {
                    labelThree.text = fragment.getString(R.string.bill)
                    detailsLayout.show()
                    labelFour.text = fragment.getString(R.string.currency) + " " + fragment.orderViewModel.orderRepository.platformFees
                        .toString().format()
                    // The fee is rounded up before adding, so items of 100.0 with a 12.4 fee give
                    // 113.0, while the fee label shows 12.4.
                    val total = fragment.orderViewModel.calculateTotalPrice(items)?.plus(ceil(fragment.orderViewModel.orderRepository.platformFees))
                    labelFive.text = fragment.getString(R.string.currency) + " " + total.toString().format()
                    // Leaving the apply block here skips the plain total label below.
                    return@apply
                }
            }
            labelThree.text = fragment.getString(R.string.total)


        }

    }
}
