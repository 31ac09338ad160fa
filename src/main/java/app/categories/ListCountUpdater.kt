/*
 * Sets the fab count to the list's size; a null list shows 0.
 */
package app.categories

import com.tech.bazaar.agent.ui.categories.view.CategoriesFragment

class ListCountUpdater(val fragment: CategoriesFragment) : (List<*>?) -> Unit {
    override fun invoke(list: List<*>?) {
        fragment.binding.fab.count = list?.size ?: 0
    }
}
