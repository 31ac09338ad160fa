package badge

import android.view.animation.OvershootInterpolator

/**
 * Constants of CounterFab's count badge.
 */
object BadgeDefaults {
    /** Key of the count's bundle in the FAB's saved state. */
    const val STATE_KEY = "com.tech.bazaar.agent.ui.widget.CounterFab.STATE"
    /** The badge overshoots a little as it grows in and shrinks out. */
    val ANIMATION_INTERPOLATOR = OvershootInterpolator()
    /** White at 20% alpha over the FAB colour, so the badge reads lighter than the button. */
    const val OVERLAY_COLOR = 0x33FFFFFF
}
