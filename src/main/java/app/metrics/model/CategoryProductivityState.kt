/*
 * Request options that also hold the loaded category productivity list and a load-state callback,
 * both null until set.
 */
package app.metrics.model

import app.agent2.LoadState
import app.agent2.RequestOptions
import com.tech.bazaar.agent.data.source.remote.metrics.CategoryProductivityModel

class CategoryProductivityState: RequestOptions() {
    var categoryProductivity: ArrayList<CategoryProductivityModel>?= null
    var callback: LoadState?= null
}
