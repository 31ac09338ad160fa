/*
 * Renders performance state on its fragment and hides the progress bar whatever the state. On
 * success, the response is kept on the fragment, and radioButton1 decides between the daily layout
 * and the monthly metrics. On failure, the state's label is shown as a message.
 */
package ui.fragments

import android.view.View
import androidx.lifecycle.Observer
import com.tech.bazaar.agent.ui.metrics.view.PerformanceFragment
import app.ui.show
import app.ui.showMessage
import app.metrics.model.PerformanceMetricsState
import app.agent2.LoadState

class PerformanceObserver(private val fragment: PerformanceFragment) : Observer<PerformanceMetricsState> {
    override fun onChanged(it: PerformanceMetricsState) {
        fragment.performanceBinding.progressBar.visibility = View.GONE
        when (it.callback) {
            LoadState.SUCCESS -> {
                // This is stored even when null, replacing any earlier response.
                fragment.performanceResponse = it.performance


                // A null response leaves the current views unchanged.
                fragment.performanceResponse?.let { response ->
                    if (fragment.performanceBinding.radioButton1.isChecked) {
                        // The daily view shows layoutB and hides the list that the monthly view
                        // uses.
                        fragment.performanceBinding.layoutB.show()
                        fragment.performanceBinding.recyclerView.visibility = View.GONE

                        fragment.bindPerformance(response.daily)
                    } else {
                        // The whole response is passed on here, while the daily branch passes only
                        // its daily part.
                        fragment.bindMonthlyMetrics(response)
                    }
                }

            }
            LoadState.FAILURE -> {
                showMessage(fragment.performanceBinding.coordinatorLayout, fragment.context, it.label)
            }
            else -> {}
        }
    }
}
