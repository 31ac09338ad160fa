/*
 * Sets the view model's pageCount flag to true when the status list contains 40906 or the refresh
 * status is greater than it. Otherwise the flag is left untouched.
 */
package app.customer.search

import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel
import kotlin.jvm.internal.Lambda

class CollectionsChangeHandler(private val viewModel: CustomerViewModel) : Lambda<Unit>(2), Function2<ArrayList<Long>?, Long?, Unit> {

    override fun invoke(statuses: ArrayList<Long>?, refreshStatus: Long?) {
        if (statuses != null && 40906L in statuses) {
            viewModel.pageCount.value = true
        } else if (refreshStatus != null && 40906L < refreshStatus) {
            viewModel.pageCount.value = true
        }
    }
}
