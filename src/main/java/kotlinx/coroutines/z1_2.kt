/*
 * Subclass of a_2<Unit> whose W passes every exception, together with b, to g_2.h and always
 * returns true.
 */
package kotlinx.coroutines

import kotlin.coroutines.CoroutineContext

open class z1_2(context: CoroutineContext, crashOnError: Boolean) : a_2<Unit>(context, crashOnError) {
    final override fun W(exception: Throwable): Boolean {
        g_2.h(b, exception)
        return true
    }
}
