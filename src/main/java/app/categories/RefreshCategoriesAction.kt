/*
 * No-argument callback that runs the fragment's handleBack each time it is invoked.
 */
package app.categories

import com.tech.bazaar.agent.ui.categories.view.CategoriesFragment

class RefreshCategoriesAction(
    val fragment: CategoriesFragment
) : () -> Unit {
    override fun invoke() {
        fragment.handleBack()
    }
}
