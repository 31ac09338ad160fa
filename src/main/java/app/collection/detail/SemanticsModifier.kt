/*
 * Semantics block as a function object that passes each receiver, together with the stored u_2, to
 * x.a.
 */
package app.collection.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import s2.u_2
import s2.x

class SemanticsModifier(
    private val semanticsSpec: u_2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        x.a(receiver, semanticsSpec)
    }
}
