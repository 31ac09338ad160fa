/*
 * Places the pending-row timestamp under the store name, with the same links as
 * FallbackConstraint, so either element fills that spot. Invoke takes the constrainAs scope.
 */
package app.collection.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Layout: below [nameRef], aligned to its start */
class TimestampConstraint(private val nameRef: ConstrainedLayoutReference) {
    operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(nameRef.bottom, margin = 0.dp)
        scope.start.linkTo(nameRef.start, margin = 0.dp)
    }
}
