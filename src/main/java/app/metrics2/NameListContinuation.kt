/*
 * Loads names for the given ids from one of two endpoints chosen by category. It wraps the outcome
 * in a new CategoryProductivityState and posts it to events. Only Success and Error results lead
 * to a post.
 */
package app.metrics2

import com.tech.bazaar.agent.ui.metrics.viewmodel.PerformanceViewModel
import app.result.Resource
import app.result.safeApiCall
import app.agent2.LoadState
import app.metrics.model.CategoryProductivityState
import com.tech.bazaar.agent.data.source.remote.metrics.CategoryProductivityModel

/** Loads the name list from the category push or productivity API, depending on category. */
    suspend fun PerformanceViewModel.nameListContinuation(category: String, fetchId: ArrayList<String>) {
            // Any category other than these two exact literals gives a null result, so nothing is
            // posted and observers receive no event at all.
            val result: Resource<ArrayList<CategoryProductivityModel>?>? = when (category) {
                "categoryPush" -> safeApiCall { repository.agentApi.getCategoryPushNames(fetchId) }
                "productivity" -> safeApiCall { repository.agentApi.getProductivityNames(fetchId) }
                else -> null
            }
            result?.let { res ->
                when (res) {
                    is Resource.Success -> {
                        val state = CategoryProductivityState()
                        state.categoryProductivity = res.data
                        state.callback = LoadState.SUCCESS
                        state.label = ""
                        events.postValue(state)
                    }
                    is Resource.Error -> {
                        val state = CategoryProductivityState()
                        state.categoryProductivity = null
                        state.callback = LoadState.FAILURE
                        // On failure the label carries the exception message, while the success
                        // path sets it empty, so observers tell the two cases apart by callback.
                        state.label = res.exception.message.toString()
                        events.postValue(state)
                    }
                    else -> {}
                }
            }
        }
