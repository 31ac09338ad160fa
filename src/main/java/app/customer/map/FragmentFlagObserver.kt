/*
 * Stores each emitted flag in shouldShowUpdate, then calls showUpdateDialog with an action that
 * runs openPlayStorePage for the fragment.
 */
package app.customer.map

import androidx.lifecycle.Observer
import com.tech.bazaar.agent.ui.customer.view.CustomerFragment

class FragmentFlagObserver(
    private val fragment: CustomerFragment
) : Observer<Boolean> {
    override fun onChanged(shouldShow: Boolean) {
        fragment.shouldShowUpdate = shouldShow
        fragment.showUpdateDialog {
            CustomerFragment.openPlayStorePage(fragment)
        }
    }
}
