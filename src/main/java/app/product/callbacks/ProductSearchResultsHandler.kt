/*
 * Shows search results. When a non-empty paged list arrives, it swaps the empty layout for the
 * product list and builds a new ProductListAdapter from the fragment's image loader, basket
 * orchestrator and coroutine scope. It also wires row taps to the quantity flow.
 */
package app.product.callbacks

import android.view.View
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.hideKeyboard
import app.ui.show
import app.ui.product.ProductListAdapter
import com.tech.bazaar.agent.ui.common.BaseModel
import com.tech.bazaar.agent.ui.product.model.ProductModel
import com.tech.bazaar.agent.ui.product.view.ProductSearchFragment
import com.todkars.shimmer.ShimmerRecyclerView
import kotlinx.coroutines.launch

class ProductSearchResultsHandler(private val fragment: ProductSearchFragment) : Function1<PagedList<BaseModel>, Unit> {
    override fun invoke(productList: PagedList<BaseModel>) {
        // An empty list changes nothing, so whichever layout was shown before stays visible.
        if (productList.isNotEmpty()) {
            fragment.binding.apply {
                emptyLayout.root.visibility = View.GONE
                productIncludeLayout.root.show()

                // A new adapter replaces the old one on each non-empty result, and the row refresh
                // in ProductSearchActionHandler goes through this same fragment.adapter.
                fragment.adapter = ProductListAdapter(
                    fragment.imageLoader,
                    fragment.basketOrchestrator,
                    fragment.coroutineScope
                )

                val recycler = productIncludeLayout.productList as ShimmerRecyclerView
                // A grid with one column lays the rows out as a single list.
                recycler.layoutManager = GridLayoutManager(fragment.context, 1)
                // pageIndex records the tapped row, so that the quantity sheet's action can later
                // refresh just that row through notifyItemChanged.
                fragment.adapter.itemClickListener = { model, pos ->
                    fragment.pageIndex = pos
                    hideKeyboard(fragment.binding.searchLayout.keywordInput)
                    fragment.coroutineScope.launch { ProductQuantityCoroutine(fragment, model).run() }
                    fragment.appEvents.trackProductClicked(model)
                }
                recycler.adapter = fragment.adapter

                recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The fragment's loader is Coil's ImageLoader, which has no load() to call
                        // here: each row's image request starts when the row binds.
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                    }
                })

                // The list is handed over after the adapter is attached to the recycler. The search
                // source yields only products.
                fragment.adapter.submitList(productList as PagedList<ProductModel>)
            }
        }
    }
}
