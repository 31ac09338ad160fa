/*
 * Function object that finishes the given home activity when invoked.
 */
package app.ui.base

import com.tech.bazaar.agent.ui.HomeActivity

class FinishActivityAction(
    private val activity: HomeActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
