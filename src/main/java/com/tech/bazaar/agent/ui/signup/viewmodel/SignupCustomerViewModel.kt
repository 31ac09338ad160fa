/*
 * Drives the customer sign-up screens. It sends the OTP request, publishes the customer's load
 * status, uploads the two CNIC images one side per call and then sends the CNIC details. It also
 * starts the lookups by phone number, zone and shop type through helper functions that take this
 * view model. Results go out through one-shot and ordinary LiveData for the screens to observe.
 * sendOtp runs under its own Job on the main dispatcher, which onCleared cancels, while the other
 * work runs in viewModelScope.
 */
package com.tech.bazaar.agent.ui.signup.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.agent2.LoadState
import signupcustomer.CustomerSignupRepository
import app.core.OneShotLiveData
import app.customer.search.RemoteServiceHolder
import app.firestore.settings.FirestoreHolder
import preferences.PreferenceStore
import app.result.Resource
import app.result.safeApiCall
import app.session.UserSessionRepository
import app.signup.updateCnicDetails
import app.signup.uploadPicture
import app.signup.ShopTypeFetch
import app.signup.UserByNumberFetch
import app.signup.ZoneDefaultFetch
import app.signup.state.SignupState
import app.signup2.Side
import app.status.AgentStatusState
import app.state.UiState
import com.tech.bazaar.agent.data.source.remote.signup.OtpRequestModel
import com.tech.bazaar.agent.data.source.remote.signup.OtpResponseModel
import com.tech.bazaar.agent.data.source.remote.signup.UpdateUserRequestModel
import com.tech.bazaar.agent.data.source.remote.usercnic.CnicDetailModel
import com.tech.bazaar.agent.ui.signup.model.ShopType
import com.tech.bazaar.agent.ui.signup.model.SignUpUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.security.SecureRandom

class SignupCustomerViewModel constructor(
    private val application: Application,
    val otpRepository: SignupState,
    val cnicRepository: CustomerSignupRepository,
    val userRepository: UserSessionRepository,
    private val preferenceStore: PreferenceStore,
    val firestoreHolder: FirestoreHolder,
    val customerRepository: RemoteServiceHolder
) : AndroidViewModel(application) {

    companion object {
        /**
         * nextInt(90000) yields 0 to 89999, so adding 10000 gives 10000 to 99999, which is always
         * five digits. For example, 0 becomes "10000" and 89999 becomes "99999", so the %05d
         * padding never adds zeros.
         */
        fun generateOtp(): String =
            String.format("%05d", SecureRandom().nextInt(90000) + 10000)
    }

    val customerLiveData = OneShotLiveData<AgentStatusState>()

    val otpResponse = OneShotLiveData<OtpResponseModel>()

    val loadingState = OneShotLiveData<Boolean>()

    val updateUserRequest = MutableLiveData<UpdateUserRequestModel>()

    var shouldLoad = true

    /** The application's context, for the messages the sign-up jobs report. */
    val applicationContext: Context get() = application.applicationContext

    /** True when the user found by number has no national id yet. */
    var isNationalIdMissing = false

    /** Whether the CNIC step may change the user's national id (the map screen's "CAN_NATIONAL_ID_UPDATED"). */
    var canNationalIdUpdated = false

    //Shop Category
    val shopTypes: OneShotLiveData<List<ShopType>?> = OneShotLiveData()

    //Cnic fields
    val cnicNumber = MutableLiveData<String>()

    val frontImageUploaded = MutableLiveData<Boolean>()

    val backImageUploaded = MutableLiveData<Boolean>()

    val frontImages: HashMap<Side, String> = HashMap()

    val backImages: HashMap<Side, String> = HashMap()

    val uploadResult = OneShotLiveData<UiState>()

    fun sendOtp(model: OtpRequestModel) {
        CoroutineScope(Dispatchers.Main + job).launch {
            // Only Resource.Success publishes data; every other result publishes null, so
            // observers must treat null as a failed request.
            when (val response = safeApiCall { otpRepository.api.requestOtp(model) }) {
                is Resource.Success -> {
                    otpResponse.setValue(response.data)
                }
                else -> {
                    otpResponse.setValue(null)
                }
            }
        }
    }

    fun setCustomerDetails(status: LoadState, code: String) {
        // A new AgentStatusState is built on each call, so observers get a fresh object carrying
        // the given status and code.
        val agentStatus = AgentStatusState()
        agentStatus.status = status
        agentStatus.code = code
        customerLiveData.setValue(agentStatus)
    }

    // Uploads the missing side first; once both sides have a URL the CNIC details are sent
    fun uploadCnicImages() {
        // Both values are read from frontImages, which holds, per side, the value that marks that
        // side as done and later serves as its URL; backImages holds, per side, the path still to
        // upload.
        val frontPath = frontImages[Side.FRONT]
        val backPath = frontImages[Side.BACK]

        // Each call does one step only, front before back, so a caller must call again after an
        // upload to reach the next step. The !! requires backImages to hold the side being
        // uploaded, or a NullPointerException is thrown.
        if (frontPath.isNullOrEmpty()) {
            backImages[Side.FRONT]!!.let { path ->
                viewModelScope.launch {
                    uploadPicture(Side.FRONT, path)
                }
            }
        } else if (backPath.isNullOrEmpty()) {
            backImages[Side.BACK]!!.let { path ->
                viewModelScope.launch {
                    uploadPicture(Side.BACK, path)
                }
            }
        } else if (!frontPath.isNullOrEmpty() && !backPath.isNullOrEmpty()) {
            val backUrl = frontImages[Side.BACK]
            val frontUrl = frontImages[Side.FRONT]
            // A missing CNIC number is sent as an empty string.
            val cnic = cnicNumber.value?.let {
                it
            } ?: kotlin.run {
                ""
            }
            val cnicModel = CnicDetailModel(cnic, frontUrl!!, backUrl!!)
            viewModelScope.launch {
                updateCnicDetails(cnicModel)
            }
        }
    }

    /** Looks the number up; updateUserRequest then gets the user's update request, or null when there is none. */
    fun getUserUpdateResponseByNumber(phoneNumber: String) {
        viewModelScope.launch { UserByNumberFetch(this@SignupCustomerViewModel, phoneNumber) }
    }

    /** Looks up the zone of the user's location and then that zone's city. */
    fun getZoneDefault(user: SignUpUser) {
        viewModelScope.launch { ZoneDefaultFetch(this@SignupCustomerViewModel, user) }
    }

    /** Loads the shop types into shopTypes (null when the request fails). */
    fun getShopType() {
        viewModelScope.launch { ShopTypeFetch(this@SignupCustomerViewModel) }
    }

    /**
     * This is the parent of the sendOtp coroutines only; it is not viewModelScope, so onCleared
     * has to cancel it.
     */
    private val job: Job = Job()

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
