/*
 * Coil listener for a MonthlyMetricsViewHolder that stops and hides the shimmer once an image load
 * ends in success or error; starting or cancelling a load leaves the views untouched.
 */
package app.metrics

import android.view.View
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.tech.bazaar.agent.R

class ImageLoadCallback(val holder: MonthlyMetricsViewHolder) : ImageRequest.Listener {

  override fun onStart(request: ImageRequest) {}

  override fun onCancel(request: ImageRequest) {}

  /**
   * On failure a second request loads the placeholder drawable into categoryImage through the
   * app-wide Coil loader; that request carries no listener, so it never calls back here.
   */
  override fun onError(request: ImageRequest, result: ErrorResult) {
    holder.viewBinding.apply {
      shimmerContainer.stopShimmer()
      shimmerContainer.visibility = View.GONE
      //Show the placeholder image instead
      val imageLoader = Coil.imageLoader(categoryImage.context)
      val request = ImageRequest.Builder(categoryImage.context)
        .data(R.drawable.product_placeholder)
        .target(categoryImage)
        .build()
      imageLoader.enqueue(request)
    }
  }

  override fun onSuccess(request: ImageRequest, result: SuccessResult) {
    //Hide shimmer
    holder.viewBinding.shimmerContainer.stopShimmer()
    holder.viewBinding.shimmerContainer.visibility = View.GONE
  }
}
