/*
 * Callback that copies a count straight onto the fab's count badge.
 */
package app.categories

import com.tech.bazaar.agent.ui.categories.view.CategoriesFragment

class CountUpdater(val fragment: CategoriesFragment) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.binding.fab.count = count
    }
}
