/*
 * Two-argument Boolean function that stays true once its accumulator is true, or turns true when
 * the element is an x. Its shape fits CoroutineContext.fold starting from false, and it is shared
 * through the singleton a.
 */
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

internal class z_2 : Lambda<Boolean>(2), Function2<Boolean, CoroutineContext.Element, Boolean> {
    override operator fun invoke(activeParam: Boolean, element: CoroutineContext.Element): Boolean {
        return activeParam || element is x
    }
    companion object { @JvmField val a = z_2() }
}
