/*
 * Draws a circular count badge over a floating action button and scales it in and out. Setting
 * count clamps the value, rebuilds the label through updateText and, once the view is laid out,
 * animates scale through scaleProperty; onDraw reads scale to size both the circle and the text.
 * onMeasure fixes the badge size from the bounds of "99+", and onDraw moves that box to the corner
 * picked by the gravity attribute. The count is kept across recreation in the saved state's
 * extendable bundles.
 */
package com.tech.bazaar.agent.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat

import badge.BadgeDefaults
import badge.ScaleProperty

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.stateful.ExtendableSavedState
import com.tech.bazaar.agent.R

import kotlin.math.max

/**
 * Floating action button that draws a count badge in one of its corners.
 */
class CounterFab : FloatingActionButton {
    private val scaleProperty = ScaleProperty(this, Float::class.java)
    /**
     * Base text size of 11 scaled by density; onDraw multiplies it by scale on each draw, so the
     * label grows and shrinks with the circle.
     */
    private val textSize = 11 * resources.displayMetrics.density
    private val padding = 1 * resources.displayMetrics.density

    private val backgroundPaint =  Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        textSize = this@CounterFab.textSize
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.intersemibold)
    }

    /**
     * Measured once at the base size for the widest full-size label; onMeasure sizes the badge
     * from it, and onDraw uses its height to drop the baseline so the text sits about centered on
     * the circle.
     */
    private val textBounds = Rect().also { bounds ->
        textPaint.getTextBounds("99+", 0, 3, bounds)
    }

    private val badgeBounds = Rect()
    private val anchorBounds = Rect()

    private val animDuration =
        resources.getInteger(android.R.integer.config_shortAnimTime)

    var count = 0
        set(value) {
            if (value == field) return
            // Negative values are stored as 0. The animation runs from 0 to 1 when a count appears
            // and from 1 to 0 when it drops to zero; before layout only the value and label
            // change.
            field = if (value <= 0) 0 else value
            updateText()

            if (ViewCompat.isLaidOut(this)) {
                val scaleFrom = if (field == 0) 1f else 0f
                val scaleTo = if (field == 0) 0f else 1f

                if (animator.isRunning) animator.cancel()
                animator = ObjectAnimator.ofObject(this, scaleProperty, null, scaleFrom, scaleTo).apply {
                        interpolator = BadgeDefaults.ANIMATION_INTERPOLATOR
                        duration = animDuration.toLong()
                        start()
                    }
            }
        }

    // Read and written by the badge scale animation.
    internal var scale = 1f
    /**
     * Starts unstarted, so isRunning is false until the first animated count change.
     */
    private var animator = ObjectAnimator()
    private var text = ""
    private val gravity: Int

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        R.attr.floatingActionButtonStyle
    ) {

        val a = context.theme.obtainStyledAttributes(
            attrs, com.tech.bazaar.agent.R.styleable.CounterFab, 0, 0
        )

        textPaint.color = a.getColor(com.tech.bazaar.agent.R.styleable.CounterFab_badgeTextColor, Color.WHITE)
        // The default is computed before backgroundPaint.color is assigned here, so its last
        // fallback is the paint's initial color.
        backgroundPaint.color = a.getColor(com.tech.bazaar.agent.R.styleable.CounterFab_badgeBackgroundColor, getDefaultBadgeColor())
        gravity = a.getInt(com.tech.bazaar.agent.R.styleable.CounterFab_badgeGravity, 0)
        a.recycle()
        updateText()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        (with(textBounds) { max(width(), height()) / 2f } + padding)
            .let { radius ->
                val isSmall = size == FloatingActionButton.SIZE_MINI
                // Radius is half the larger side of the "99+" bounds plus padding: bounds of 20 by
                // 8 px at density 2 give 10 + 2 = 12, so the box is 0,0 to 24,24, and a mini
                // button insets left and top by 6, leaving 18 px.
                badgeBounds.set(
                    if (isSmall) (radius / 2).toInt() else 0,
                    if (isSmall) (radius / 2).toInt() else 0,
                    (radius * 2).toInt(), (radius * 2).toInt()
                )
            }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // While a hide animation runs count is already 0, so the running check keeps the shrinking
        // badge drawn until it ends.
        if (count > 0 || animator.isRunning) {
            val b = anchorBounds
            // When no content rect is returned, the badge stays at its previous offset.
            if (getContentRect(b)) {

                with (badgeBounds) {
                    val l : Int; val t : Int
                    when(gravity) {
                        // top end
                        0 -> { l = b.width() + b.left - width() ; t = b.top }
                        // bottom start
                        1 -> { l = b.left ; t = b.bottom - height() }
                        // top start
                        2 -> { l = b.left ; t = b.top }
                        // bottom end
                        3 -> { l = b.width() + b.left - width() ; t = b.bottom - height() }
                        else -> { l = b.width() + b.left - width() ; t = b.top }
                    }
                    // Moves the box without resizing it, so the size from onMeasure is kept.
                    offsetTo(l, t)
                }

            }

            val cx = badgeBounds.centerX().toFloat()
            val cy = badgeBounds.centerY().toFloat()

            canvas.drawCircle(cx, cy,  scale * (badgeBounds.width() / 2f), backgroundPaint)

            textPaint.textSize = textSize * scale
            canvas.drawText(text, cx, cy + textBounds.height() / 2f, textPaint)
        }
    }

    override fun onSaveInstanceState(): Parcelable = super.onSaveInstanceState().let {
        (it as ExtendableSavedState).apply {
            // The count is stored in its own bundle under the badge key, next to the button's
            // other extendable states.
            extendableStates.put(BadgeDefaults.STATE_KEY, bundleOf("COUNT" to count))
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
        if (state !is ExtendableSavedState) return

        (state.extendableStates[BadgeDefaults.STATE_KEY] as Bundle?).let { bundle ->
            count = bundle?.getInt("COUNT") ?: 0
            // The count assignment above goes through its setter, so a missing bundle yields 0 and
            // a laid-out view animates the change.
            requestLayout()
        }
    }

    /**
     * Takes the tint's default color, else a ColorDrawable background's color, else the paint's
     * color, and composites BadgeDefaults.OVERLAY_COLOR over it.
     */
    private fun getDefaultBadgeColor() : Int = (backgroundTintList
        ?.let { it.defaultColor }
            ?: background.let { bg ->
            if (bg is ColorDrawable) bg.color
            else backgroundPaint.color
        })
        .let { ColorUtils.compositeColors(BadgeDefaults.OVERLAY_COLOR, it) }


    /**
     * Count 150 shows "99+" on a normal button and "9+" on a mini one; 7 shows "7" on both.
     */
    private fun updateText() {
        text = if (size == SIZE_MINI) (if (count > 9) "9+" else "$count")
               else (if (count > 99) "99+" else "$count")
    }
}
