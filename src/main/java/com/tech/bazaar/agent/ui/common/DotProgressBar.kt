/*
 * A view that shows three dots in a centered row and animates them as a loading indicator. Setup
 * builds the dots with one reversing scale animator per dot. It also builds an endlessly repeating
 * progress animator that counts through dot indexes and sends each update to a
 * ProgressAnimatorListener built with this view. Making the view visible starts the progress
 * animator, and any other visibility cancels it. Detaching from the window cancels it but
 * remembers whether it was running, so that reattaching while visible can resume it.
 */
package com.tech.bazaar.agent.ui.common

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui2.ProgressAnimatorListener
import app.ui2.ScaleAnimatorListener
import com.tech.bazaar.agent.R
import java.util.ArrayList

class DotProgressBar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Converts dp to pixels using densityDpi/160 as the scale, with fractions truncated. At 480
     * dpi this gives padding 2*3=6 px and dot size 4*3=12 px.
     */
    private val dotPadding: Int = (2 * (resources.displayMetrics.densityDpi / 160f)).toInt()
    private val dotSize: Int = (4 * (resources.displayMetrics.densityDpi / 160f)).toInt()
    val dotCount: Int = 3
    val dotAnimators: ArrayList<ValueAnimator> = ArrayList()
    private lateinit var dotContainer: LinearLayout
    private val animationDuration: Long = 1000
    var progressAnimator: ValueAnimator? = null
    private val minScale = 0.5f
    private val maxScale = 1f
    private val dotDrawable = R.drawable.ic_dot
    private var restartOnAttach = false

    init {
        clipChildren = false
        clipToPadding = false
        init()
    }

    private fun init() {
        dotContainer = LinearLayout(context)
        val containerLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        containerLayoutParams.gravity = Gravity.CENTER
        dotContainer.layoutParams = containerLayoutParams
        dotContainer.clipChildren = false
        dotContainer.clipToPadding = false
        addView(dotContainer)

        dotAnimators.clear()
        for (i in 0..<dotCount) {

            val dotView = View(context)
            // Each dot is twice dotSize square, for example 24 px at 480 dpi, and starts at half
            // scale.
            val dotLayoutParams = LayoutParams(dotSize * 2, dotSize * 2)
            dotLayoutParams.setMargins(
                dotPadding,
                dotPadding,
                dotPadding,
                dotPadding
            )
            dotView.layoutParams = dotLayoutParams

            dotView.scaleX = minScale
            dotView.scaleY = minScale
            dotView.setBackgroundResource(dotDrawable)
            dotContainer.addView(dotView)

            val scaleAnimator = ValueAnimator.ofFloat(minScale, maxScale)
            scaleAnimator.addUpdateListener(ScaleAnimatorListener(dotView))
            // Each dot gets 1000/3 = 333 ms, and with one reverse repeat it grows from 0.5 to 1
            // and shrinks back in about 666 ms.
            scaleAnimator.duration = (animationDuration / dotCount)
            scaleAnimator.repeatCount = 1
            scaleAnimator.repeatMode = ValueAnimator.REVERSE
            scaleAnimator.interpolator = LinearInterpolator()
            dotAnimators.add(scaleAnimator)
        }
        // Any earlier progress animator is cancelled before it is replaced; on first setup it is
        // null.
        progressAnimator?.cancel()

        // Counts from 0 to 3 over 1000 ms and restarts without end.
        progressAnimator = ValueAnimator.ofInt(INITIAL_INDEX, dotCount)
        progressAnimator?.addUpdateListener(ProgressAnimatorListener(0, this))
        progressAnimator?.repeatMode = ValueAnimator.RESTART
        progressAnimator?.repeatCount = ValueAnimator.INFINITE
        progressAnimator?.duration = animationDuration
        progressAnimator?.interpolator = LinearInterpolator()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE) {
            progressAnimator?.start()
        } else {
            progressAnimator?.cancel()
        }
        super.setVisibility(visibility)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartOnAttach && visibility == VISIBLE) {
            progressAnimator?.start()
        }
        // Clearing the flag means a later attach restarts only if the matching detach found the
        // animator running.
        restartOnAttach = false
    }

    override fun onDetachedFromWindow() {
        // The running state must be read before cancel, because cancel clears it.
        restartOnAttach = progressAnimator?.isStarted == true
        progressAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
