package com.tech.bazaar.agent.ui.categories.viewmodel

import app.agent.analytics.AgentEventTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import categories.CategoriesDependencies
import app.form.ScreenState
import app.session.UserSessionRepository

/**
 * The constructor is internal, so instances can only be created from this module.
 */
class CategoriesViewModel internal constructor(
    application: Application,
    private val categoryRepository: CategoriesDependencies,
    private val settingsRepository: AgentEventTracker,
    private val userRepository: UserSessionRepository
) : AndroidViewModel(application) {
    val categories = MutableLiveData<ScreenState>()
}
