/*
 * Places progressText over the seekbar thumb through translationX and shows the formatted achieve
 * value, using the same placement formula as ProgressTextListener but applied once on call instead
 * of on each change.
 */
package app.metrics

import android.widget.SeekBar
import app.metrics3.MonthlyMetrics
import formatting.DurationFormatter

class ProgressTextCoroutine(
  val metrics: MonthlyMetrics,
  val holder: MonthlyMetricsViewHolder,
  val seekBar: SeekBar
) {
  fun setProgressText() {
    val progressTextMargin =
      if (metrics.achieve < 1000) holder.viewBinding.progressText.width
      else holder.viewBinding.progressText.width / 2
    val progress = seekBar.progress
    // Integer math: width 500, thumbOffset 20, progress 30 and max 100 give (460 * 30) / 100 =
    // 138.
    val pos = ((seekBar.width - 2 * seekBar.thumbOffset) * progress) / seekBar.max
    holder.viewBinding.progressText.translationX =
      seekBar.x + pos + seekBar.thumbOffset / 2 + progressTextMargin
    holder.viewBinding.progressText.text = DurationFormatter.format(metrics.achieve)
  }
}
