/*
 * Lets the user pick a revisit reason or enter an order number, then checks device location
 * settings through a GoogleApiClient before submitting. onCreateView wires the reason group, the
 * buttons and two ViewModel observers. requestLocationSettings asks Play services whether
 * high-accuracy location is on, or shows the resolution dialog if it is not. On success it logs
 * the reason and takes one of two paths, chosen by isOrderNumberMode. The fields reason,
 * orderNumber and isOrderNumberMode decide what is sent, so they must hold their values before
 * requestLocationSettings runs.
 */
package com.tech.bazaar.agent.ui.evrilin.view

import analytics.AnalyticsEvent
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.evrilin.BaseInjectFragment
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.material.textfield.TextInputEditText
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.common.DotProgressBar
import com.tech.bazaar.agent.ui.confirmorder.viewmodel.OrderConfirmationViewModel
import com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel
import app.databinding.EvriLinBinding
import app.agent.analytics.AgentEventTracker
import app.ui.setBackgroundTint
import app.ui.show
import app.promo.slabs.OrderCheckSheetFragment
import app.evrilin.EvriLinReasonListener
import app.evrilin.EvriLinResultObserver
import app.evrilin.OrderValidationObserver
import app.categories.FragmentClickListener
import javax.inject.Inject

class EvriLinFragment : BaseInjectFragment() {

    lateinit var textInput: TextInputEditText
    val reasonAdapter = OrderCheckSheetFragment()
    var dialogProgressBar: ProgressBar? = null
    lateinit var orderVerifyBottomDialog: OrderCheckSheetFragment
    lateinit var binding: EvriLinBinding
    /**
     * Sent as the "Reason" analytics property and passed to getLocation; stays empty until
     * something assigns it.
     */
    var reason: String = ""
    /**
     * Used by both success paths; resetInput sets it back to empty.
     */
    var orderNumber: String = ""
    val evriLinViewModel: EvriLinViewModel by viewModels()
    private val orderConfirmationViewModel: OrderConfirmationViewModel by viewModels()
    /**
     * At most one client is kept; each settings request disconnects and replaces it, and
     * onDestroyView releases it.
     */
    private var settingsClient: GoogleApiClient? = null
    @Inject
    lateinit var appEvents: AgentEventTracker
    private var adapter: OrderCheckSheetFragment? = null
    @JvmField
    var isOrderNumberMode = false

    override fun getStatusBarColor(): Int = ContextCompat.getColor(requireContext(), R.color.white)

    /**
     * Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed, while the fragment itself may live on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EvriLinBinding.inflate(inflater)
        binding.customerInfo.text = orderConfirmationViewModel.customerSummary()
        // The next button starts with the same dimmed tint that resetInput restores.
        setBackgroundTint(R.color.black_with_opacity, binding.nextBtn)
        binding.reasonGroup.setOnSelectionChanged(EvriLinReasonListener(this))

        binding.backBtn.setOnClickListener {
            requireActivity().finish()
        }
        // Next leaves order-number mode first, so a validated order number is marked assisted.
        binding.nextBtn.setOnClickListener(FragmentClickListener(14, this))
        // The order-number check answers through formState, the visit log through messageEvent.
        evriLinViewModel.formState.observe(viewLifecycleOwner, OrderValidationObserver(this))
        evriLinViewModel.messageEvent.observe(viewLifecycleOwner, EvriLinResultObserver(this))


        return binding.root
    }

    override fun onDestroyView() {
        // Disconnects before the view goes, so the client and its callbacks do not outlive it.
        settingsClient?.disconnect()
        settingsClient = null
        super.onDestroyView()
    }

    /**
     * Each call builds and connects a fresh client, then asks the settings API to check a request.
     * The answer arrives asynchronously in the result callback.
     */
    fun requestLocationSettings() {
        val builder = GoogleApiClient.Builder(requireContext())
        builder.addApi(LocationServices.API)
        builder.addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
            override fun onConnected(bundle: Bundle?) {}
            override fun onConnectionSuspended(i: Int) {
                // Reconnects the current client whenever Play services suspends the connection.
                settingsClient?.connect()
            }
        })
        builder.addOnConnectionFailedListener { }

        // Drops any client from an earlier tap, so repeated taps do not leave connections open.
        settingsClient?.disconnect()
        settingsClient = builder.build()
        settingsClient?.connect()
        val locationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // The interval is 30 * 1000L = 30000 ms, and the fastest interval is 2000 ms. Both are in
        // milliseconds.
        locationRequest.setInterval(30 * 1000L)
        locationRequest.setFastestInterval(2000.toLong())
        val builders = LocationSettingsRequest.Builder()
        builders.addLocationRequest(locationRequest)
        builders.setAlwaysShow(true)
        val result: PendingResult<LocationSettingsResult> =
            LocationServices.SettingsApi.checkLocationSettings(settingsClient, builders.build())
        result.setResultCallback {
            val state: Status = it.status
            // Status codes other than these two are ignored, so nothing is logged and no loader is
            // shown.
            when (state.statusCode) {

                // The dialog's outcome returns to this fragment under
                // LOCATION_SETTINGS_REQUEST_CODE. A SendIntentException is swallowed, and the
                // screen simply stays as it was.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    // Ask the user to turn location on; the answer comes back to this fragment
                    this@EvriLinFragment.startIntentSenderForResult(
                        state.resolution!!.intentSender, LOCATION_SETTINGS_REQUEST_CODE, null, 0, 0, 0, null
                    )
                } catch (e: IntentSender.SendIntentException) {
                }

                LocationSettingsStatusCodes.SUCCESS -> {
                    val events = appEvents
                    val customer = evriLinViewModel.userRepository.customer
                    val properties = HashMap<String, Any?>()
                    properties["Reason"] = reason
                    // With no customer, the event carries only the Reason property.
                    if (customer != null) {
                        AgentEventTracker.putCustomerAttributes(customer, properties)
                    }
                    events.eventSender.track(AnalyticsEvent("on_revisit_log_reason_selected", properties))
                    // In order-number mode, both progress bars are shown and the order number goes
                    // to fetchDistanceAndSubmit. Otherwise, the dot loader is shown, a
                    // location_fetch_success event is logged and getLocation receives the order
                    // number and reason.
                    if (isOrderNumberMode) {
                        val enteredVal = orderNumber
                        binding.progressBar.show()
                        dialogProgressBar?.show()
                        evriLinViewModel.fetchDistanceAndSubmit(enteredVal)
                    } else {
                        binding.loader.root.show()
                        (binding.loader.dotProgress as DotProgressBar).progressAnimator?.start()
                        appEvents.eventSender.track(AnalyticsEvent("location_fetch_success", null))
                        evriLinViewModel.getLocation(orderNumber, reason)
                    }
                }
            }
        }
    }

    /**
     * Clears the entered order number and disables submit, as after a refused order number.
     */
    fun resetInput() = resetInput(this)

    companion object {
        const val initialValue = 0

        // Result code the settings resolution dialog reports back with.
        private const val LOCATION_SETTINGS_REQUEST_CODE = 199

        // Disables and dims next, then clears the text field and orderNumber. textInput is
        // lateinit, so calling this before it is assigned throws
        // UninitializedPropertyAccessException.
        private fun resetInput(fragment: EvriLinFragment) {
            fragment.binding.nextBtn.isEnabled = false
            setBackgroundTint(R.color.black_with_opacity, fragment.binding.nextBtn)
            fragment.textInput.text?.clear()
            fragment.orderNumber = ""

        }
    }

}
