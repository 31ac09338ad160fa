package app.product.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.tech.bazaar.agent.ui.product.view.RecommendedProductViewOnlyFragment

// ── Small listener: sequential load on scroll, nothing else on scroll ──────────

internal class RecommendedScrollListener2(
    private val fragment: RecommendedProductViewOnlyFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        super.onScrollStateChanged(recyclerView, newState)
        // The fragment's loader is Coil's ImageLoader, which has no load() to call here: each
        // row's image request starts when the row binds and ends with it.
    }

    override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int,
    ) {
        // Nothing extra happens per scrolled pixel.
        super.onScrolled(recyclerView, dx, dy)
    }
}
