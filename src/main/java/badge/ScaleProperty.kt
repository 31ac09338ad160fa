package badge

import android.util.Property
import com.tech.bazaar.agent.ui.widget.CounterFab

/**
 * The badge scale of a CounterFab, for ObjectAnimator: each value set redraws the FAB. owner is the
 * FAB that builds the property; the animator hands that same view to get and set.
 */
class ScaleProperty(
    @Suppress("UNUSED_PARAMETER") owner: CounterFab,
    type: Class<Float>
) : Property<CounterFab, Float>(type, "scale") {

    override fun get(fab: CounterFab): Float = fab.scale

    override fun set(fab: CounterFab, value: Float) {
        fab.scale = value
        fab.invalidate()
    }
}
