/*
 * Moves progressText with the seekbar thumb on each progress change and shows the formatted
 * progress; touch start and stop are ignored.
 */
package app.metrics

import android.widget.SeekBar
import app.metrics3.MonthlyMetrics
import formatting.DurationFormatter

class ProgressTextListener(
  val metrics: MonthlyMetrics,
  val holder: MonthlyMetricsViewHolder
) : SeekBar.OnSeekBarChangeListener {

  override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    // Labels for an achieve of 1000 or more shift by half their width instead of the full width.
    var progressTextMargin =
      if (metrics.achieve < 1000) {
        holder.viewBinding.progressText.width
      } else {
        holder.viewBinding.progressText.width / 2
      }

    val pos = (seekBar.width - 2 * seekBar.thumbOffset) * progress / seekBar.max

    // At the end of the bar with achieve above target the label shows achieve, e.g. max 100,
    // target 100 and achieve 150 read format(150), not format(100).
    if (seekBar.progress == seekBar.max && metrics.achieve > metrics.target) {
      holder.viewBinding.progressText.text = DurationFormatter.format(metrics.achieve)
    } else {
      holder.viewBinding.progressText.text = DurationFormatter.format(progress)
    }
    // Unlike ProgressTextCoroutine this sets x, the absolute position, not translationX.
    holder.viewBinding.progressText.x =
      seekBar.x + pos + seekBar.thumbOffset / 2 + progressTextMargin.toFloat()
  }

  override fun onStartTrackingTouch(seekBar: SeekBar) {}

  override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
