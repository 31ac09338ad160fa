/*
 * Chooses, once a location fix and distance arrive, between validating the visit and marking the
 * order assisted, and launches the chosen work on the view model's scope.
 */
package evrilin.async

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.tech.bazaar.agent.data.source.remote.evrilin.EvriLinRequestModel.LogType
import com.tech.bazaar.agent.data.source.remote.evrilin.ValidateRequestModel
import com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class MarkAssistedLocationCallback(
    private val orderNumber: String,
    private val viewModel: EvriLinViewModel,
    private val reason: String
) : (Double, Location) -> Unit {
    override fun invoke(distance: Double, feedLocation: Location) {
        // Without an order number the visit is only validated, otherwise the order is marked as assisted
        if (orderNumber.isEmpty()) {
            val d = distance
            val d2 = d
            val i = reason
            val loca = viewModel.userRepository.customer
            val customerLocation = EvriLinViewModel.toLocation(loca)
            // Only the request gets the Float distance.
            val convf: Float = d2.toFloat()
            val locationRequestModel: ValidateRequestModel =
                viewModel.buildValidateRequest(customerLocation, feedLocation, convf)

            // ValidateVisitJob receives the request directly, with no shared reference, plus the
            // reason and the Double distance.
            viewModel.viewModelScope.launch { ValidateVisitJob(viewModel, d2, i, feedLocation, locationRequestModel).run() }
        } else {
            val a = orderNumber
            val i = reason
            // Every order-bound call is logged as ASSISTED_ORDER; e.g. order "A1" takes this
            // branch with that type.
            val logType = LogType.ASSISTED_ORDER
            val customerModel = viewModel.userRepository.customer
            // Left empty here; markAssisted fills it before its API call.
            val ref: Ref.ObjectRef<ValidateRequestModel> = Ref.ObjectRef()

            viewModel.viewModelScope.launch { markAssisted(viewModel, customerModel, a, i, logType, ref, feedLocation, distance) }
        }
        return
    }
}
