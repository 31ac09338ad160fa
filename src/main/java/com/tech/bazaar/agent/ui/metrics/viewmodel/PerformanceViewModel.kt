package com.tech.bazaar.agent.ui.metrics.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.agent.analytics.AgentEventTracker
import app.agent2.LoadState
import app.core.OneShotLiveData
import app.metrics.model.CategoryProductivityState
import app.metrics.model.PerformanceMetricsState
import com.tech.bazaar.agent.data.source.remote.metrics.PerformanceResponseModel
import repository.MetricsRepositoryHolder

class PerformanceViewModel(application: Application, private val repository: MetricsRepositoryHolder,
                           private val useCase: AgentEventTracker
) : AndroidViewModel(application) {

    val events= OneShotLiveData<CategoryProductivityState>()
    val performanceState = OneShotLiveData<PerformanceMetricsState>()

    private val app = application

    /**
     * postValue lets this run off the main thread. Every field is set before the post, and each
     * call sends a new PerformanceMetricsState, so observers never see a half-filled one.
     */
    fun postState(responseModel: PerformanceResponseModel, categoryLoadState: LoadState, selectedPeriod: String) =
        performanceState.postValue(PerformanceMetricsState().apply{
            performance = responseModel; callback = categoryLoadState; period = selectedPeriod
        })
}
