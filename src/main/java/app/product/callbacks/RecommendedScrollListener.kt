package app.product.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment

class RecommendedScrollListener(
    private val fragment: RecommendedProductFragment
) : RecyclerView.OnScrollListener() {

    /**
     * Runs on every scroll state change, whether dragging, settling or idle.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The fragment's loader is Coil's ImageLoader, which has no load() to call here: each
        // row's image request starts when the row binds and ends with it.
    }

    /**
     * Only defers to the base class; nothing runs per scrolled pixel.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
