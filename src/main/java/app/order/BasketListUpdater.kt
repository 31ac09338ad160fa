/*
 * Stores the list as the fragment's baskets, using a new empty list for null. A list that is not
 * an ArrayList throws ClassCastException.
 */
package app.order

import com.tech.bazaar.agent.ui.order.model.BasketModel
import com.tech.bazaar.agent.ui.order.view.OrderFragment

class BasketListUpdater(val fragment: OrderFragment) : (List<*>?) -> Unit {
    override fun invoke(list: List<*>?) {
        fragment.baskets = (list ?: arrayListOf<BasketModel>()) as ArrayList<BasketModel>
    }
}
