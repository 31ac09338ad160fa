/*
 * Forwards each emitted list to the view model by posting its size to uploadJobCount and sending
 * the list itself on syncChannel.
 */
package app.customer.search

import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel
import kotlinx.coroutines.flow.FlowCollector

class CollectionsFlowCollector(private val viewModel: CustomerViewModel) : FlowCollector<Any?> {

    override suspend fun emit(items: Any?) {
        val itemList = items as List<*>
        viewModel.uploadJobCount.postValue(itemList.size)
        viewModel.syncChannel.send(itemList)
    }
}
