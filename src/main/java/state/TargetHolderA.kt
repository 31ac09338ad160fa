/*
 * RequestOptions subclass adding one mutable, nullable LoadState target, initially null.
 */
package state

import app.agent2.LoadState
import app.agent2.RequestOptions

class TargetHolderA : RequestOptions(

) {
    var target: LoadState? = null
}
