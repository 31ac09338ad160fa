package app.metrics

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.tech.bazaar.agent.R

class ImageLoadCallback(val holder: MonthlyMetricsViewHolder) : ImageRequest.Listener {

  override fun onStart() {}

  override fun onCancel() {}

  /**
   * Shimmer stops on failure too, then the placeholder goes into the same image view through a
   * separate request.
   */
  override fun onError() {
    holder.viewBinding.apply {
      shimmerViewContainer.stopShimmer()
      shimmerViewContainer.visibility = View.GONE
      //Show the placeholder image instead
      val imageLoader = Coil.imageLoader(imgCategory.context)
      val request = ImageRequest.Builder(imgCategory.context)
        .data(R.drawable.product_placeholder)
        .target(imgCategory)
        .build()
      imageLoader.enqueue(request)
    }
  }

  /**
   * Shimmer is hidden on success as well as on error.
   */
  override fun onSuccess() {
    //Hide shimmer
    holder.viewBinding.shimmerViewContainer.stopShimmer()
    holder.viewBinding.shimmerViewContainer.visibility = View.GONE
  }
}
