/*
 * Holds the categories screen state as a LiveData of ScreenState and starts the category fetch in
 * viewModelScope, so the coroutine is cancelled when the view model is cleared. The fetcher is
 * handed the whole view model, which exposes its three repositories as public properties.
 */
package com.tech.bazaar.agent.ui.categories.viewmodel

import app.agent.analytics.AgentEventTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import categories.CategoriesAndSubCategoriesFetcher
import categories.CategoriesDependencies
import kotlinx.coroutines.launch
import app.form.ScreenState
import app.session.UserSessionRepository

class CategoriesViewModel internal constructor(
    application: Application,
    val categoryRepository: CategoriesDependencies,
    val settingsRepository: AgentEventTracker,
    val userRepository: UserSessionRepository
) : AndroidViewModel(application) {
    /**
     * Has no value until a fetch sets one, so observers see nothing before the first result.
     */
    val categories = MutableLiveData<ScreenState>()

    /**
     * Loads the zone's categories with their sub-categories; the result is posted to categories.
     */
    fun fetchAllCategoriesAndSubCategories() {
        // Each call launches a separate fetch; repeated calls are not deduplicated.
        viewModelScope.launch { CategoriesAndSubCategoriesFetcher(this@CategoriesViewModel).fetch() }
    }
}
