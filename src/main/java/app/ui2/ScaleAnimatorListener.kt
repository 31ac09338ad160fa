/*
 * Applies each animated value to both scaleX and scaleY, so the view scales uniformly; the
 * animator must yield Float values, or the cast throws.
 */
package app.ui2

import android.animation.ValueAnimator
import android.view.View

class ScaleAnimatorListener(
    val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.run {
            scaleX = animation.animatedValue as Float
            scaleY = animation.animatedValue as Float
        }
    }
}
