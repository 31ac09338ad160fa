/*
 * Callback for a finished location fetch that submits revisit details in a coroutine bound to the
 * view model's scope.
 */
package evrilin.async

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.tech.bazaar.agent.data.source.remote.evrilin.EvriLinRequestModel
import com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel
import kotlinx.coroutines.launch

class LocationFetchHandler(
    private val viewModel: EvriLinViewModel,
    private val requestModel: EvriLinRequestModel
) : (Double, Location?) -> Unit {
    override fun invoke(distance: Double, location: Location?) {
        // A null location ends the call: no job runs and nothing is posted.
        if (location != null) {
            viewModel.viewModelScope.launch {
                SubmitRevisitDetailsJob(viewModel, distance, location, requestModel).run()
            }
        }
    }
}
