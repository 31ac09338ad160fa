/*
 * Anchors an element to the parent's top-start corner with zero margin; CollectionItem applies it
 * to the store name text.
 */
package app.collection.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object StatusIconConstraint {
    operator fun invoke(scope: ConstrainScope) {
        val parentTop = scope.parent.top
        scope.top.linkTo(parentTop, margin = 0.dp)
        scope.start.linkTo(scope.parent.start, margin = 0.dp)
    }
}
