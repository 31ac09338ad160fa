/*
 * Turns a measured distance and device location into a visit-validation request against the stored
 * customer's location, places it in a shared reference, then runs distanceValidate on the view
 * model's coroutine scope.
 */
package evrilin.async

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.tech.bazaar.agent.data.source.remote.evrilin.ValidateRequestModel
import com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class DistanceFetchCallback(
    private val viewModel: EvriLinViewModel,
    private val orderNumber: String
) : (Double, Location) -> Unit {
    override fun invoke(distance: Double, feedLocation: Location) {
        val validateRequestModelRef: Ref.ObjectRef<ValidateRequestModel> = Ref.ObjectRef()
        val target = viewModel.userRepository.customer

        val storeLocation = EvriLinViewModel.toLocation(target)

        val body = viewModel.buildValidateRequest(storeLocation, feedLocation, distance.toFloat())
        // Filled before the launch, so distanceValidate finds the request already set when it
        // reads it.
        validateRequestModelRef.element = body

        viewModel.viewModelScope.launch {
            distanceValidate(viewModel, target, orderNumber, distance, validateRequestModelRef)
        }
        return
    }
}
