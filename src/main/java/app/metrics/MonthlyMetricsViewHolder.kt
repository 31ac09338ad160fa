/*
 * RecyclerView holder for one monthly metrics row that exposes its binding, a coroutine scope and
 * an event tracker as public properties; ImageLoadCallback, ProgressTextListener and
 * ProgressTextCoroutine reach into viewBinding to update the shimmer and the progress label.
 */
package app.metrics

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import app.metrics3.MonthlyMetrics
import app.agent.analytics.AgentEventTracker
import com.tech.bazaar.agent.app.AppApplication
import kotlinx.coroutines.CoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryProgressBaseBinding

class MonthlyMetricsViewHolder(
  val viewBinding: CategoryProgressBaseBinding,
  val scope: CoroutineScope,
  val appEvents: AgentEventTracker
) : RecyclerView.ViewHolder(viewBinding.root) {

  companion object {
    const val defaultViewType = 0
  }

  /**
   * Assigned from outside; nothing in this class invokes it.
   */
  var onItemClick: ((MonthlyMetrics, Int) -> Unit)? = null

  /**
   * color is a color resource id resolved against the application context; SRC_IN keeps the left
   * circle's shape but fills it with that color.
   */
  fun applyColorScheme(color: Int) {
    viewBinding.apply {
      startProgressText.setTextColor(ContextCompat.getColor(AppApplication.appContext, color))
      progressText.setTextColor(ContextCompat.getColor(AppApplication.appContext, color))
      seekbarCircleLeft.setColorFilter(
        ContextCompat.getColor(AppApplication.appContext, color),
        PorterDuff.Mode.SRC_IN
      )
    }
  }
}
