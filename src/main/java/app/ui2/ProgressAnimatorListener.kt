/*
 * Pushes each animated value into the view that type selects. Type 0 starts the DotProgressBar
 * animator at that index, type 1 writes the value as TextView text, and any other type sets
 * SeekBar progress. view must match type, or the cast throws.
 */
package app.ui2

import android.animation.ValueAnimator
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.tech.bazaar.agent.ui.common.DotProgressBar

class ProgressAnimatorListener(
  val type: Int,
  val view: View
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (type) {
      0 -> {
        (view as DotProgressBar).run {
          // A value equal to dotCount is skipped; for example, with dotCount 3 the value 3 starts
          // nothing, while 0 to 2 index dotAnimators.
          if (animation.animatedValue != dotCount) {
            dotAnimators[animation.animatedValue as Int].apply {
              start()
            }
          }
        }
      }
      1 -> {
        (view as TextView).run {
          // The animated count, shown as the number it is.
          text = (animation.animatedValue).toString()
        }
      }
      else -> {
        (view as SeekBar).run {
          progress = animation.animatedValue as Int
        }
      }
    }
  }
}
