package com.tech.bazaar.agent.ui.metrics.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.agent.analytics.AgentEventTracker
import app.agent2.LoadState
import app.core.OneShotLiveData
import app.metrics.model.CategoryProductivityState
import app.metrics.model.PerformanceMetricsState
import com.tech.bazaar.agent.data.source.remote.metrics.PerformanceResponseModel
import app.metrics2.agentMetricsContinuation
import app.metrics2.nameListContinuation
import kotlinx.coroutines.launch
import repository.MetricsRepositoryHolder

class PerformanceViewModel(application: Application, val repository: MetricsRepositoryHolder,
                           val useCase: AgentEventTracker
) : AndroidViewModel(application) {

    val events= OneShotLiveData<CategoryProductivityState>()
    val performanceState = OneShotLiveData<PerformanceMetricsState>()

    val app = application

    /**
     * postValue lets this run off the main thread. Every field is set before the post, and each
     * call sends a new PerformanceMetricsState, so observers never see a half-filled one.
     */
    fun postState(responseModel: PerformanceResponseModel?, categoryLoadState: LoadState, selectedPeriod: String) =
        performanceState.postValue(PerformanceMetricsState().apply{
            performance = responseModel; callback = categoryLoadState; label = selectedPeriod
        })

    /**
     * Loads the given agent's metrics, or the signed-in agent's own report when [uid] is null;
     * the result arrives through [performanceState].
     */
    fun getAgentMetric(uid: String? = null) {
        viewModelScope.launch { agentMetricsContinuation(uid) }
    }

    /**
     * Loads the names of the given category-push or productivity ids; the result arrives
     * through [events].
     */
    fun getCategoryName(category: String, fetchId: ArrayList<String>) {
        viewModelScope.launch { nameListContinuation(category, fetchId) }
    }
}
