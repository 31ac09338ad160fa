/*
 * Runs the agent login flow and the checks the app makes around it. verifyToken starts a session
 * for the entered phone number through startSession. validateSession then sends a password or OTP,
 * together with the current token or fallback token, and publishes the outcome in loginState.
 * Shared mutable state (mfaSteps, token, fallbackToken, isFallback) is read by validateSession,
 * fallbackCode and the resend and fallback actions, which receive this view model itself, and
 * restoreState refills part of it from a Bundle. getCashLimit pushes cash-limit results into
 * loginResultLiveData only when top-up is not disabled, and isWithinLocationTrackingHours checks a
 * configured hour window.
 */
package com.tech.bazaar.agent.ui.login.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.data.source.remote.login.MfaSteps
import com.tech.bazaar.agent.data.source.remote.login.SessionResponseModel
import com.tech.bazaar.agent.data.source.remote.login.ValidateRequestModel
import app.agent.analytics.AgentEventTracker
import device.BazaarDeviceIdentifier
import app.agent.BazaarDeviceIdentifierImpl
import app.agent2.BazaarAgent
import app.agent2.LoadState
import app.cashlimit.usecase.CashLimitUseCase
import core.DeviceMetaData
import app.core.OneShotLiveData
import app.login.ResendOtpAction
import app.login.SendFallbackAction
import loginsession.startSession
import app.result.Resource
import app.result.safeApiCall
import app.session.UserSessionRepository
import app.topup2.AvailabilityStatus
import app.topup2.TopupUseCase
import cashlimit2.CashLimitInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import login.result.LoginResult
import java.util.Calendar
import login.SessionRepository
import network.ApiException
import analytics.AnalyticsEvent
import app.prefs.getConfigPreferences
import prefs.PreferenceHelper

/**
 * The constructor parameters are the repositories, device helpers and trackers that the login
 * actions and validation calls reach through this instance.
 */
class LoginViewModel(
    private val application: Application,
    val loginRepository: SessionRepository,
    val userRepository: UserSessionRepository,
    val deviceMetaData: DeviceMetaData,
    deviceIdProvider: BazaarDeviceIdentifierImpl,
    val analytics: AgentEventTracker,
    val limitProvider: TopupUseCase,
    val cashLimitRepository: CashLimitUseCase
) : AndroidViewModel(application) {

    /**
     * Exposed under the interface type so that callers and the validate requests use only
     * getDeviceId, while the constructor accepts the concrete implementation.
     */
    val deviceIdProvider: BazaarDeviceIdentifier = deviceIdProvider

    /**
     * Receives each SessionResponseModel that updateSessionState posts, for example the
     * IN_PROGRESS state verifyToken posts before a session starts.
     */
    val sessionLiveData =
        OneShotLiveData<SessionResponseModel>()

    /**
     * Starts as Idle and is written only through setLoginState; validateSession moves it to
     * Unauthenticated, then to ValidateSuccess or LoginError.
     */
    val loginState =
        MutableStateFlow<LoginResult>(LoginResult.Idle)

    /**
     * Bound to the phone field; verifyToken trims it before use.
     */
    val username = ObservableField<String>()

    /**
     * Bound to the password field; validateWithPassword ignores a null or empty value.
     */
    val password = ObservableField<String>()

    /**
     * fallbackCode reads only the first step's first fallback; restoreState replaces the whole
     * list.
     */
    var mfaSteps = ArrayList<MfaSteps>()

    /**
     * Sent with validate requests while isFallback is false.
     */
    var token = ""

    /**
     * Sent instead of token while isFallback is true.
     */
    var fallbackToken = ""

    /**
     * Chooses between token and fallbackToken and is reported in both the initiated and success
     * analytics events.
     */
    var isFallback = false

    /**
     * The application context, for the messages the login actions build.
     */
    val context: Context
        get() = application

    /**
     * Cleared once the top-up status has been fetched (FetchTopUpStatusAction).
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Sends the current MFA step's OTP again; the outcome arrives in loginState.
     */
    fun resendOtp() {
        // Launched in viewModelScope, so the action is cancelled when the view model is cleared;
        // it gets this instance to read and update the shared login state.
        viewModelScope.launch { ResendOtpAction(this@LoginViewModel).execute() }
    }

    /**
     * Switches the current MFA step to its first fallback (another channel); the outcome arrives
     * in loginState.
     */
    fun sendFallback() {
        // Same launch pattern as resendOtp, with the fallback action acting on this instance.
        viewModelScope.launch { SendFallbackAction(this@LoginViewModel).execute() }
    }

    /*
    ---------------------------------
    CASH LIMIT
    ---------------------------------
    */

    val cashLimitState =
        MutableLiveData<AvailabilityStatus>()

    /**
     * Suspends until the cash-limit flow completes, because collect does not return before then; a
     * DISABLED top-up status skips the flow entirely, so loginResultLiveData is not touched.
     */
    suspend fun getCashLimit() {

        val status =
            limitProvider
                .topupRepository
                .getTopUpAvailability()

        // Any status other than DISABLED falls through to the cash-limit fetch.
        if (status == AvailabilityStatus.DISABLED) {

            return
        }

        // Every emission of the flow goes through ResultCollector in order.
        cashLimitRepository
            .getCashLimit()
            .collect(ResultCollector())
    }

    /**
     * Inner so that it can write to this view model's loginResultLiveData.
     */
    inner class ResultCollector :
        FlowCollector<Resource<CashLimitInfo>> {

        override suspend fun emit(
            value: Resource<CashLimitInfo>
        ) {

            // Any emission that is not a Success gives null here, so observers also receive null
            // for those emissions, not just for failures.
            val success =
                value as? Resource.Success

            val cashLimit =
                success?.data

            loginResultLiveData
                .setValue(cashLimit)
        }
    }

    /**
     * Set by ResultCollector with the cash-limit data, or with null for non-success emissions.
     */
    val loginResultLiveData =
        OneShotLiveData<CashLimitInfo>()

    val booleanEvent =
        OneShotLiveData<Boolean>()

    /*
    ---------------------------------
    LOCATION TRACKING
    ---------------------------------
    */

    fun isWithinLocationTrackingHours():
            Boolean {

        // Hour of day from 0 to 23, taken from the device's default time zone and locale calendar.
        val currentTime =
            Calendar.getInstance()
                .get(Calendar.HOUR_OF_DAY)

        // Reads the start hour from the config preferences, which are also stored into
        // PreferenceHelper.preferences. It falls back to "8" when the key is absent or the stored
        // value is null; toInt throws if the stored text is not a whole number.
        val startTime =
            (userRepository.sharedHelper.context as AppApplication)
                .getConfigPreferences()
                .also { PreferenceHelper.preferences = it }
                .getString("locationTrackingDurationStartKey", "8")
                ?: "8"

        // The window includes the start hour and excludes the end hour. With the defaults of 8 and
        // 21, 8:00 and 20:59 are inside and 21:00 is outside. A start later than the end, such as
        // 22 to 6, gives false for every hour.
        if (currentTime >= startTime.toInt()) {

            // The end hour is only read once the start hour has been reached, with the same
            // preference side effect and a default of "21".
            val endTime =
                (userRepository.sharedHelper.context as AppApplication)
                    .getConfigPreferences()
                    .also { PreferenceHelper.preferences = it }
                    .getString("locationTrackingDurationEndKey", "21")
                    ?: "21"

            // Because of short-circuiting, agent validity is only checked for hours inside the
            // window.
            if (
                currentTime < endTime.toInt() &&
                userRepository.isAgentValid()
            ) {

                return true
            }
        }

        return false
    }

    /*
    ---------------------------------
    VALIDATE
    ---------------------------------
    */

    fun verifyToken() {

        // Yields null when the field has never been set, and otherwise the text without leading or
        // trailing whitespace.
        val enteredUsername =
            username
                .get()
                ?.trim()
                ?.toString()

        // Null, empty or whitespace-only input returns without posting any state or starting a
        // session.
        if (
            enteredUsername.isNullOrEmpty()
        ) return

        // Posts a fresh model with IN_PROGRESS, mfaRequired true and an empty label before the
        // session call starts.
        updateSessionState(
            responseStatus =
                LoadState.IN_PROGRESS
        )

        viewModelScope.launch {

            // The session call gets this view model, so it can read and update token, mfaSteps and
            // the other shared state.
            startSession(
                this@LoginViewModel,
                enteredUsername
            )
        }
    }

    /**
     * The keyboard's done action on the phone field: starts the session as the send button does.
     */
    fun submit() = verifyToken()

    /*
    ---------------------------------
    PASSWORD
    ---------------------------------
    */

    fun setLoginState(
        loginState: LoginResult
    ) {

        // StateFlow drops a value equal to the current one, so setting the same result twice
        // notifies collectors only once.
        this.loginState.value = loginState
    }

    /**
     * The device number is passed on as the phone number for the request and the analytics events.
     */
    fun validateWithPassword(
        deviceNumber: String
    ) {

        val pwd =
            password.get()

        if (pwd.isNullOrEmpty()) return

        // "PASSWORD" sends the request through loginRepository.validateLogin, and error code 1005
        // then maps to the password-not-found message.
        validateSession(
            deviceNumber,
            pwd,
            "PASSWORD"
        )
    }

    /**
     * isFrom decides both the endpoint used ("OTP" or anything else) and which message error code
     * 1005 maps to.
     */
    fun validateSession(
        phoneNumber: String,
        passwordOtp: String,
        isFrom: String
    ) {

        // Resetting first means that a following ValidateSuccess or LoginError differs from the
        // current value, so StateFlow emits it even when it equals the previous outcome.
        setLoginState(
            LoginResult.Unauthenticated
        )

        analytics.eventSender
            .send(
                AnalyticsEvent(
                    "validate_login_initiated",
                    hashMapOf(
                        Pair(
                            "BA_PhoneNumber",
                            phoneNumber
                        ),
                        Pair(
                            "IsFrom",
                            isFrom
                        ),
                        Pair(
                            "IsFallback",
                            isFallback
                        )
                    )
                )
            )

        // The token is fixed here, before the coroutine starts, so a later change to isFallback or
        // either token does not affect this request.
        val actualToken =
            if (isFallback)
                fallbackToken
            else
                token

        viewModelScope.launch {

            // safeApiCall turns the call into a Resource, which the when below handles as Success,
            // Error or any other case.
            val response =
                safeApiCall {

                    // Only the exact string "OTP" uses the API's validateOtp directly; every other
                    // source goes through the repository. Both send the same request fields.
                    if (
                        isFrom == "OTP"
                    ) {

                        loginRepository
                            .api
                            .validateOtp(

                                ValidateRequestModel(
                                    token =
                                        actualToken,
                                    factorData =
                                        passwordOtp,
                                    clientInfo =
                                        deviceMetaData
                                            .createClientInfo(
                                                deviceIdProvider
                                                    .getDeviceId()
                                            )
                                )
                            )

                    } else {

                        loginRepository
                            .validateLogin(

                                ValidateRequestModel(
                                    token =
                                        actualToken,
                                    factorData =
                                        passwordOtp,
                                    clientInfo =
                                        deviceMetaData
                                            .createClientInfo(
                                                deviceIdProvider
                                                    .getDeviceId()
                                            )
                                )
                            )
                    }
                }

            // Every branch ends by setting loginState, which is how the screen learns the outcome.
            when (response) {

                is Resource.Success -> {

                    val apiResponse =
                        response.data

                    /*
                    SAVE SESSION
                    */

                    if (
                        apiResponse
                            .mfaToken
                            .isNullOrEmpty()
                    ) {

                        // The agent is saved only when the response carries no MFA token, which
                        // means no further factor is pending. Otherwise nothing is stored, yet
                        // ValidateSuccess is still emitted below with the full response.
                        userRepository.saveAgent(

                            BazaarAgent(
                                userId =
                                    apiResponse
                                        .userInfo
                                        .id,

                                firstName =
                                    apiResponse
                                        .userInfo
                                        .fullName,

                                phone =
                                    apiResponse
                                        .userInfo
                                        .phone,

                                token =
                                    apiResponse
                                        .token,

                                refreshToken =
                                    apiResponse
                                        .refreshToken,

                                expiresAt =
                                    apiResponse
                                        .expiresAt,

                                role =
                                    apiResponse
                                        .roles
                            )
                        )
                    }

                    // Track the successful validation with the agent's attributes
                    val successProperties =
                        hashMapOf<String, Any?>(
                            Pair(
                                "BA_PhoneNumber",
                                phoneNumber
                            ),
                            Pair(
                                "IsFrom",
                                isFrom
                            ),
                            Pair(
                                "IsFallback",
                                isFallback
                            )
                        )

                    // Runs before the success event is sent, so anything it adds to
                    // successProperties goes out with that event; userRepository.agent is read
                    // after saveAgent in the case without MFA.
                    AgentEventTracker
                        .putBusinessAdvisorAttributes(

                            userRepository
                                .agent,

                            successProperties
                        )

                    // Uses the same keys as the initiated event, so the two events can be matched
                    // by phone number, source and fallback flag.
                    analytics.eventSender
                        .send(
                            AnalyticsEvent(
                                "validate_login_success",
                                successProperties
                            )
                        )

                    // Emitted whether or not an MFA token is present, so observers inspect the
                    // response to decide the next step.
                    setLoginState(

                        LoginResult.ValidateSuccess(
                            apiResponse
                        )
                    )
                }

                is Resource.Error -> {

                    // Code 1005 maps to the OTP or password message depending on the source. Any
                    // other ApiException, and any other exception, asks for a re-login.
                    val message: String? =
                        when (
                            val throwable =
                                response.exception
                        ) {

                            is ApiException -> {

                                // Comparing the code as text matches 1005 whatever numeric type
                                // code has.
                                if (
                                    throwable.code.toString() ==
                                    "1005"
                                ) {

                                    if (

                                        isFrom ==

                                        "OTP"
                                    ) {

                                        application
                                            .getString(
                                                R.string
                                                    .login_failure_incorrect_otp
                                            )

                                    } else {

                                        application
                                            .getString(
                                                R.string
                                                    .login_failure_password_not_found_message
                                            )
                                    }
                                } else {

                                    application
                                        .getString(
                                            R.string
                                                .login_failure_re_login
                                        )
                                }
                            }

                            else -> {

                                application
                                    .getString(
                                        R.string
                                            .login_failure_re_login
                                    )
                            }
                        }

                    if (message != null) {

                        setLoginState(

                            LoginResult.LoginError(
                                message
                            )
                        )
                    }
                }

                else -> {

                    // Any Resource outcome that is neither Success nor Error is reported with the
                    // generic re-login message.
                    setLoginState(

                        LoginResult.LoginError(

                            application
                                .getString(

                                    R.string
                                        .login_failure_re_login
                                )
                        )
                    )
                }
            }
        }
    }

    /*
    ---------------------------------
    UI HELPERS
    ---------------------------------
    */

    fun updateSessionState(

        sessionModel:
        SessionResponseModel
        = SessionResponseModel(),

        responseStatus:
        LoadState,

        mfaRequired: Boolean = true,

        message: String = ""

    ) {

        // The given model is changed in place, so a caller passing its own instance sees the new
        // state, enabled flag and label on it as well.
        sessionModel
            .state =
            responseStatus

        sessionModel
            .enabled =
            mfaRequired

        sessionModel
            .label =
            message

        // postValue works from any thread; when several posts arrive before the main thread runs,
        // observers see only the last one.
        sessionLiveData
            .postValue(
                sessionModel
            )
    }

    /**
     * Name of the first fallback of the first MFA step. It is "" when mfaSteps is empty, the first
     * step has no fallback list or an empty one, or the name is null. For steps [A(fallbacks [X,
     * Y])] it gives X's name.
     */
    val fallbackCode: String get() {

        return mfaSteps.firstOrNull()
            ?.fallbackList?.firstOrNull()
            ?.name ?: ""
    }

    /*
    ---------------------------------
    RESTORE
    ---------------------------------
    */

    fun restoreState(
        savedState:
        Bundle?
    ) {

        // A null bundle, as on a first start, leaves every field at its current value.
        if (savedState != null) {

            // The key must match the one used when the state was saved.
            mfaSteps =
                savedState
                    .getParcelableArrayList<MfaSteps>(

                        "Factor List"
                    ) as ArrayList<MfaSteps>

            // Only mfaSteps and token are read back; fallbackToken and isFallback keep whatever
            // values this instance already holds.
            token =
                savedState
                    .getString(

                        "Token",

                        null
                    )
        }
    }
}
