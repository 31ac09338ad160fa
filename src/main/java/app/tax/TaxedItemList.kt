/*
 * RequestOptions carrying a nullable load state and a nullable list of tax models.
 */
package app.tax

import app.agent2.LoadState
import app.agent2.RequestOptions
import com.tech.bazaar.agent.data.source.remote.product.TaxModel

class TaxedItemList : RequestOptions() {
    var loadState: LoadState? = null
    var taxInfo: ArrayList<TaxModel>? = null
}
