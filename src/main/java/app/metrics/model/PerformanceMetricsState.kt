/*
 * Request options that also carry the loaded performance response and a load-state callback, both
 * null until assigned.
 */
package app.metrics.model

import app.agent2.LoadState
import app.agent2.RequestOptions
import com.tech.bazaar.agent.data.source.remote.metrics.PerformanceResponseModel

class PerformanceMetricsState : RequestOptions() {
    var performance: PerformanceResponseModel?= null
    var callback: LoadState?= null
}
