/*
 * Loads categories for the customer's zone and code and keeps only enabled categories together
 * with their enabled children. It posts the result as one ScreenState to the view model's
 * categories LiveData, and every path, failure included, ends in that single postValue. Each kept
 * category's child list is stored in fieldErrors, keyed by the category id.
 */
package categories

import analytics.AnalyticsEvent
import app.agent2.LoadState
import app.form.ScreenState
import app.result.Resource
import app.result.safeApiCall
import com.tech.bazaar.agent.data.source.remote.categories.CategoryModel
import com.tech.bazaar.agent.ui.categories.viewmodel.CategoriesViewModel
import com.tech.bazaar.agent.ui.common.BaseModel

class CategoriesAndSubCategoriesFetcher(private val viewModel: CategoriesViewModel) {
    suspend fun fetch(){
        val categoriesResult = ScreenState()

        val customer = viewModel.userRepository.customer
        // With no customer, zone details or city, an empty zone is sent.
        val zone: String = customer?.zoneDetails?.city?.id ?: ""
        val customerCode: String = viewModel.userRepository.customerCode

        when(val result = safeApiCall { viewModel.categoryRepository.dependencies.getCategories(zone, customerCode) }) {
            is Resource.Success -> {
                with(result.data) {
                    this.categories.forEach { model ->
                        val subCategories = arrayListOf<CategoryModel>()
                        // The type is set on every category, even on disabled ones that are then
                        // dropped.
                        model.type = BaseModel.Type.CATEGORIES

                        if (model.isEnabled) {
                            categoriesResult.models.add(model)
                            model.children?.forEach { subCategory ->
                                subCategory.type = BaseModel.Type.CATEGORIES
                                if (subCategory.isEnabled) subCategories.add(subCategory)
                            }
                            // An enabled category with no enabled children still gets an entry,
                            // holding an empty list.
                            categoriesResult.fieldErrors[model.id] = subCategories
                        }

                    }
                    // If both categories returned are disabled, models stays empty and the state
                    // is EMPTY.
                    if (categoriesResult.models.isEmpty())categoriesResult.state = LoadState.EMPTY
                    else  categoriesResult.state = LoadState.SUCCESS
                }
            }
            else -> {
                // Any non-success result is tracked and marked FAILURE.
                viewModel.settingsRepository.eventSender.track(AnalyticsEvent("get_categories_and_sub_categories_failure", null))
                categoriesResult.state = LoadState.FAILURE
            }
        }
        viewModel.categories.postValue(categoriesResult)
    }
}
