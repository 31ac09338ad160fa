/*
 * Suspend lambda that scrolls both the category and subcategory scroll views vertically to the
 * offsets kept in categoryScrollY and subCategoryScrollY. The horizontal position is reset to 0.
 */
package app.categories

import com.tech.bazaar.agent.ui.categories.view.CategoriesFragment
import kotlinx.coroutines.CoroutineScope

class ScrollRestoreCoroutine(val fragment: CategoriesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.categoryLayout.scrollView.scrollTo(0, fragment.categoryScrollY)
        fragment.binding.subCategoryLayout.scrollView.scrollTo(0, fragment.subCategoryScrollY)
    }
}
