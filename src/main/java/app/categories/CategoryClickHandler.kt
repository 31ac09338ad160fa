/*
 * Handles a tap on a category. A RECOMMENDED category logs a banner click and navigates to the
 * recommended products. Any other category sends an on_category_clicked event, then opens either
 * its subcategory list or its product list. That choice depends on the fieldErrors map stored on
 * fragment.models by CategoriesObserver.
 */
package app.categories

import android.view.View
import com.tech.bazaar.agent.data.source.remote.categories.CategoryModel
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.categories.view.CategoriesFragment
import com.tech.bazaar.agent.ui.common.BaseModel
import com.tech.bazaar.agent.R
import app.ui.show
import app.agent.analytics.AgentEventTracker
import analytics.AnalyticsEvent
import java.util.HashMap

class CategoryClickHandler(
    val fragment: CategoriesFragment
) : (CategoryModel, Int) -> Unit {

    override fun invoke(item: CategoryModel, position: Int) {
        // Exact, case-sensitive match, so "recommended" takes the ordinary category path.
        val isRecommendedCategory = item.categoryType == "RECOMMENDED"
        if (isRecommendedCategory) {
            fragment.appEvents.trackBannerClick((fragment.activity as HomeActivity).userRepository.customer, "Product Recommendation")
            val navController = fragment.navController
            // Only navigates while still on the categories destination, so a repeated tap after
            // the screen has changed does not fire the action again.
            if (navController.currentDestination?.id == R.id.categoriesFragment) {
                navController.navigate(R.id.action_categoriesFragment_to_recommendedProductFragment)
            }
        } else {
            val params = HashMap<String, Any?>()
            AgentEventTracker.putCategoryAttributes(params, item)
            fragment.appEvents.eventSender.track(AnalyticsEvent("on_category_clicked", params))
            // fieldErrors maps category id to subcategories. An empty map opens products. An empty
            // list for the id also opens products. A non-empty list shows the subcategory view.
            if (fragment.models.fieldErrors.isNotEmpty()) {
                val subList = fragment.models.fieldErrors[item.id]
                if (subList != null) {
                    if (subList.size > 0) {
                        // Set before the layout swap so a later back press can return from
                        // subcategories to categories.
                        fragment.canBack = true
                        fragment.subCategoryList = subList
                        fragment.binding.categoryLayout.root.visibility = View.GONE
                        fragment.binding.subCategoryLayout.root.show()
                        fragment.setupSubCategoryList()
                    } else fragment.openProductList(item)
                }
            } else fragment.openProductList(item)
        }
    }
}
