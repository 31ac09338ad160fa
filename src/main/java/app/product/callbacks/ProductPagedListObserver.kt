/*
 * Handles each new paged product list by building a fresh ProductListAdapter, attaching it and a
 * scroll listener to the product RecyclerView, and submitting the list. Item clicks go to
 * ProductQuantityChangeHandler, which opens the quantity sheet for the clicked product.
 */
package app.product.callbacks

import androidx.paging.PagedList
import com.tech.bazaar.agent.ui.common.BaseModel
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.ProductFragment
import com.todkars.shimmer.ShimmerRecyclerView
import app.ui.product.ProductListAdapter

class ProductPagedListObserver(
        private val fragment: ProductFragment
) : Function1<PagedList<BaseModel>?, Unit> {

    override fun invoke(pagedList: PagedList<BaseModel>?) {
        val coroutineScope = fragment.coroutineScope
        val imageLoader = fragment.imageLoader
        val basketOrchestrator = fragment.basketOrchestrator
        val productAdapter = ProductListAdapter(imageLoader, basketOrchestrator, coroutineScope)
        // The adapter is stored on the fragment before the click listener is set, since other
        // handlers reach it through fragment.adapter.
        fragment.adapter = productAdapter
        fragment.adapter.itemClickListener = ProductQuantityChangeHandler(fragment)
        (fragment.binding.productIncludeLayout.productList as ShimmerRecyclerView).adapter = fragment.adapter
        (fragment.binding.productIncludeLayout.productList as ShimmerRecyclerView)
                .addOnScrollListener(ProductScrollListener(fragment))
        fragment.adapter.submitList(pagedList as PagedList<ProductModel>)
    }
}
