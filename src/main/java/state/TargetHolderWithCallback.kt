/*
 * RequestOptions subclass with a nullable LoadState target and a VisitsModel callback, both
 * initially null.
 */
package state

import app.agent2.LoadState
import app.agent2.RequestOptions
import app.visit.VisitsModel

class TargetHolderWithCallback : RequestOptions(

) {
    var target: LoadState? = null
    var callback: VisitsModel? = null
}
