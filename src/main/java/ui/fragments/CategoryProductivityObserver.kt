/*
 * Turns each category productivity state into a list of metric rows for the fragment's
 * RecyclerView. The progress bar is hidden for every state. On success, each category gets its
 * achieved, target and type from the fragment's performanceListData, looked up by id and read
 * according to fragment.performanceType. The categories are then mapped to MonthlyMetrics and
 * handed to a newly built adapter. On failure, the state's label is shown as a message on the
 * fragment's root layout.
 */
package ui.fragments

import analytics.AnalyticsEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.tech.bazaar.agent.data.source.remote.metrics.MetricsCoreValue
import com.tech.bazaar.agent.ui.common.BaseModel
import com.tech.bazaar.agent.ui.metrics.view.CategoryProductivityFragment
import app.ui.showMessage
import app.metrics.adapter.MonthlyMetricsAdapter
import app.metrics3.MonthlyMetrics
import app.metrics.model.CategoryProductivityState
import app.agent2.LoadState

class CategoryProductivityObserver(private val fragment: CategoryProductivityFragment) :
    Observer<CategoryProductivityState> {
    override fun onChanged(it: CategoryProductivityState) {
        fragment.binding.progressBar.visibility = View.GONE
        when (it.callback) {
            LoadState.SUCCESS -> {
                // The fetch event is tracked for every performance type except "categoryPush".
                if (fragment.performanceType != "categoryPush")
                    fragment.appEvents.eventSender.track(AnalyticsEvent("productivity_push_fetched", null))
                // The return leaves onChanged, not just this lambda, so categories before the
                // missing one stay changed and no adapter is built.
                it.categoryProductivity?.forEach { cateProductData ->
                    // A category without metrics stops the whole update.
                    val value = fragment.performanceListData[cateProductData.id] ?: return
                    // Only "categoryPush" and "productivity" read the value; any other type gives
                    // 0.
                    cateProductData.achieved = when (fragment.performanceType) {
                        "categoryPush" -> {
                            // A failed cast or conversion is tracked with the raw value and does
                            // not stop the loop.
                            try {
                                (value as MetricsCoreValue).achieved.toInt()
                            } catch (e: Exception) {
                                fragment.appEvents.eventSender.track(
                                    AnalyticsEvent(
                                        "category_amount_failed",
                                        hashMapOf<String, Any>("type" to value)
                                    )
                                )
                                // The fallback means a bad value shows as 0 achieved rather than
                                // dropping the row.
                                0
                            }
                        }
                        "productivity" -> {
                            (value as MetricsCoreValue).achieved.toInt()
                        }
                        else -> 0
                    }

                    // The target may stay null here and is turned into 0 only when rows are built
                    // below.
                    cateProductData.target = when (fragment.performanceType) {
                        "categoryPush" -> {
                            try {
                                (value as MetricsCoreValue).target?.toInt()
                            } catch (e: Exception) {
                                fragment.appEvents.eventSender.track(
                                    AnalyticsEvent(
                                        "category_amount_failed",
                                        hashMapOf<String, Any>("type" to value)
                                    )
                                )
                                0
                            }
                        }
                        "productivity" -> {
                            (value as MetricsCoreValue).target?.toInt()
                        }
                        else -> 0
                    }
                    // For example, "categoryPush" gives PUSH_CATEGORY, while "productivity" or any
                    // unknown type gives PRODUCTIVITY.
                    cateProductData.type = when (fragment.performanceType) {
                        "categoryPush" -> {
                            BaseModel.Type.PUSH_CATEGORY
                        }
                        "productivity" -> {
                            BaseModel.Type.PRODUCTIVITY
                        }
                        else -> {
                            BaseModel.Type.PRODUCTIVITY
                        }
                    }
                }
                // A null category list skips binding, so the RecyclerView keeps whatever adapter
                // it had.
                it.categoryProductivity?.map { prod ->
                    MonthlyMetrics(
                        prod.name,
                        prod.achieved,
                        prod.target ?: 0,
                        prod.imageUrl
                    )
                }?.let {
                    // Each successful state builds a fresh layout manager and adapter instead of
                    // updating the old ones.
                    fragment.binding.rvCategoryPush.layoutManager =
                        LinearLayoutManager(fragment.context)
                    val adapter =
                        MonthlyMetricsAdapter(
                            fragment.scope,
                            fragment.imageSequentialLoader,
                            fragment.appEvents
                        )
                    // The adapter is stored on the fragment before the RecyclerView is pointed at
                    // it through that field.
                    fragment.itemAdapter = adapter
                    // The rows are copied into a new ArrayList before being given to the adapter.
                    adapter.items = ArrayList(it)
                    // Row clicks go to a handler that does nothing.
                    adapter.clickListener = PlaceholderDataHandler

                    fragment.binding.rvCategoryPush.adapter = fragment.itemAdapter
                }
            }
            // The label is the only detail shown for a failure.
            LoadState.FAILURE -> {
                showMessage(
                    fragment.binding.clRoot,
                    fragment.context,
                    it.label
                )
            }
            else -> {}
        }
    }
}
