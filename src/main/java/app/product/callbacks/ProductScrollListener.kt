package app.product.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.tech.bazaar.agent.ui.product.view.ProductFragment

class ProductScrollListener(
        private val fragment: ProductFragment
) : RecyclerView.OnScrollListener() {
    /**
     * Runs on every scroll state change, whether dragging, settling or idle.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The fragment's loader is Coil's ImageLoader, which has no load() to call here: each
        // row's image request starts when the row binds.
    }

    /**
     * Only defers to the base class; nothing runs per scrolled pixel.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
