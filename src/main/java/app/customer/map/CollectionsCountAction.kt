/*
 * Shows the home screen's collections badge with the given count when it is positive, and hides it
 * for zero or negative counts.
 */
package app.customer.map

import android.view.View
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment

class CollectionsCountAction(
    private val fragment: CustomerFragment
) : (Int) -> Unit {

    override fun invoke(count: Int) {

        // Throws if the fragment is detached or its host is not HomeActivity.
        val homeActivity = fragment.requireActivity() as HomeActivity

        homeActivity.binding.bottomTabBar.collectionsCount.visibility =
            if (count > 0) View.VISIBLE else View.GONE

        homeActivity.binding.bottomTabBar.collectionsCount.text =
            count.toString()
    }
}
