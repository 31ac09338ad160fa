/*
 * RequestOptions that also carries a nullable load state, null until set.
 */
package app.tax

import app.agent2.LoadState
import app.agent2.RequestOptions

class TaxedItem : RequestOptions() {
    var loadState: LoadState? = null
}
