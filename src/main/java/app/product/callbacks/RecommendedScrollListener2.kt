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
        // Runs on every scroll-state change, including dragging, settling and idle, so load() is
        // called repeatedly.
        fragment.imageSequentialLoader.load()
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
