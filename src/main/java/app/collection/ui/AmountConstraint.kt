/*
 * Anchors an element to its parent's end edge, with top and bottom both linked to the parent, so
 * it sits vertically centred.
 */
package app.collection.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object AmountConstraint {
    operator fun invoke(scope: ConstrainScope) {
        val parentTop = scope.parent.top
        scope.top.linkTo(parentTop, margin = 0.dp)
        scope.bottom.linkTo(scope.parent.bottom, margin = 0.dp)
        scope.end.linkTo(scope.parent.end, margin = 0.dp)
    }
}
