/*
 * CollectionItem uses this for the status badge of non-pending rows. Invoke receives the
 * constrainAs scope and adds no margin beyond the caller's padding.
 */
package app.collection.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Layout: below [nameRef], aligned to its start */
class FallbackConstraint(private val nameRef: ConstrainedLayoutReference) {
    operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(nameRef.bottom, margin = 0.dp)
        scope.start.linkTo(nameRef.start, margin = 0.dp)
    }
}
