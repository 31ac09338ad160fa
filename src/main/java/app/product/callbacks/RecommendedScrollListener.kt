package app.product.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.tech.bazaar.agent.ui.product.view.RecommendedProductFragment

class RecommendedScrollListener(
    private val fragment: RecommendedProductFragment
) : RecyclerView.OnScrollListener() {

    /**
     * Runs on every scroll state change, whether dragging, settling or idle, so one fling can call
     * load() several times.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Let the loader pick up the images of the rows now on screen
        fragment.imageSequentialLoader.load()
    }

    /**
     * Only defers to the base class; nothing runs per scrolled pixel.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }
}
