/*
 * Builds constraints that pin an element to its parent's top, start and end and stretch it down to
 * the top of box, with its height filling that gap.
 */
package app.collection.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstraintSetBuilder(
    val box: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        with(constraintScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // Stretch down to the top of the given reference
            bottom.linkTo(box.top)
            height = Dimension.fillToConstraints
        }
    }

}
