/*
 * After a 200 ms delay, focuses the owning ProductQuantitySheet's quantity field once its window
 * is ready. It must run in a coroutine while the binding is set.
 */
package app.promo.slabs

import app.ui.focusWhenWindowReady
import kotlinx.coroutines.delay

class QuantityFocusCoroutine(private val owner: ProductQuantitySheet) {
    suspend operator fun invoke() {
        delay(200)
        with(owner.binding) {
            quantity.editText?.let { focusWhenWindowReady(it) }
        }
    }
}
