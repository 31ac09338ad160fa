/*
 * Fetches zone details, builds a city handler with ExistingPhoneCheck from the zone's city id,
 * then reads a Firestore config document and passes the loaded cities to that handler, or null if
 * the read fails.
 */
package app.signup

import app.firestore.settings.CitiesCallback
import app.result.Resource
import app.result.safeApiCall
import com.google.firebase.firestore.FirebaseFirestore
import com.tech.bazaar.agent.data.source.remote.base.ZoneDetailsModel
import com.tech.bazaar.agent.ui.signup.viewmodel.SignupCustomerViewModel
import kotlin.jvm.internal.Ref

 suspend fun ZoneInfoFetch(
    viewModel: SignupCustomerViewModel,
    zoneId: String
) {
    when (val response = safeApiCall {
        viewModel.customerRepository.service.getZoneDetails(zoneId)
    }) {
        is Resource.Success<*> -> {
            val zoneDetailsModel = response.data as ZoneDetailsModel
            // A missing city or city id is passed as an empty string.
            val onCities = ExistingPhoneCheck(viewModel, zoneDetailsModel?.city?.id ?: "")
            val firestoreHolder = viewModel.firestoreHolder
            // The listeners below run only after the read completes, so this function returns
            // before onCities is called.
            firestoreHolder.db = FirebaseFirestore.getInstance()
            // Mutable box that CitiesCallback receives along with onCities.
            val cities = Ref.ObjectRef<ArrayList<String>?>()
            // Loads the configured cities document and hands the result to the zone callback
            firestoreHolder.db.collection("Configs").document("Fto cities").get()
                .addOnSuccessListener(CitiesCallback(cities, onCities))
                .addOnFailureListener { onCities(null) }
        }

        else -> {}
    }
}
