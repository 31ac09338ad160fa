package app.order

import android.view.View
import com.tech.bazaar.agent.ui.order.view.OrderFragment

/**
 * Click handler for the basket header. Action 0 (the back arrow) goes back to the previous
 * screen; any other action (the customer title) returns to the customer's home.
 */
class OrderActionHandler(
    private val fragment: OrderFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.navController.popBackStack()
            else -> fragment.returnToHome()
        }
    }
}
