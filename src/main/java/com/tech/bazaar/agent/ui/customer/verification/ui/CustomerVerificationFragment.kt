/*
 * Hosts a Compose verification flow inside a view-based fragment and connects the screen's
 * callbacks to Android features. onCreateView reads the customer from the arguments and packs the
 * permission requests, map and dialer launches, analytics logging and error display into
 * VerificationScreenArgs. It then hands those args, the two fragment-scoped view models and the
 * button handlers to CustomerVerificationScreen. onViewCreated mirrors the verification view
 * model's loading flow onto a progress bar. Submitting feedback goes through the view model, while
 * submitting a visit or pressing the map button finishes the host activity.
 */
package com.tech.bazaar.agent.ui.customer.verification.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.agent.analytics.AgentEventTracker as AnalyticsTracker
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.customer.model.CustomerDetailModel
import com.tech.bazaar.agent.data.source.remote.customer.VisitDetailsModel
import com.tech.bazaar.agent.ui.customer.verification.viewmodel.VerificationVisitViewModel
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel
import com.tech.bazaar.signup.verification.event.SignupVerificationEvent
import common.BaseFragment
import common.CustomerVerificationScreen
import databinding.FragmentCustomerVerificationBinding
import analytics.AnalyticsEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import screen.VerificationScreenArgs
import app.ui.hide
import app.ui.show
import utils.showSnackbar
import com.google.android.material.snackbar.Snackbar

class CustomerVerificationFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so the progress-bar collector and the snackbar helpers must only
     * run after the view exists, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCustomerVerificationBinding
    /**
     * Stays null when the fragment has no arguments or the "CustomerModel" entry is absent.
     */
    var customerModel: CustomerDetailModel? = null

    /**
     * Field-injected tracker that logEvent reads, so injection must finish before the screen logs
     * anything.
     */
    @Inject
    lateinit var appEvents: AnalyticsTracker

    /**
     * Scoped to this fragment by viewModels() and created lazily on first access, so both view
     * models outlive configuration changes.
     */
    private val orderViewModel: OrderViewModel by viewModels()
    private val verificationViewModel: VerificationVisitViewModel by viewModels()

    /**
     * Does nothing when the camera is already granted. After an earlier denial for which the
     * system advises a rationale, it only shows a toast and does not ask again. Otherwise it asks
     * through the shared launcher.
     */
    private val askCameraPermission = {
        //Check permission granted or not
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //Check if the permission was denied before
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.CAMERA
                )
            ) {

                Toast.makeText(
                    requireActivity(),
                    getString(R.string.permission_denied),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // The lambda reads permissionLauncher only when invoked, so it can refer to the
                // launcher even though that is declared below. Registering the launcher as a
                // property keeps the registration before the fragment starts.
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    /**
     * Same decision path as the camera lambda, applied to fine location.
     */
    private val askLocationPermission = {
        //Check permission granted or not
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //Check if the permission was denied before
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {

                Toast.makeText(
                    requireActivity(),
                    getString(R.string.permission_denied),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                //Open Location Dialog
                permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    /**
     * Handle runtime permissions
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) Toast.makeText(
                requireContext(), getString(R.string.permission_denied),
                Toast.LENGTH_LONG
            ).show()
        }

    /**
     * Reads the arguments first so customerModel is set before the screen composes. The callbacks
     * then capture this fragment and forward to its private helpers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        arguments?.run {
            customerModel = getParcelable("CustomerModel")
            getParcelable<VisitDetailsModel>("VISIT_MODEL")
        }

        val screenArgs = VerificationScreenArgs(
            cacheDir = requireContext().cacheDir,
            askCameraPermission = askCameraPermission,
            navigateToMap = { lat, long ->
                openGoogleMap(lat, long)
            },
            onCallAgent = { mobile ->
                callPhone(mobile)
            },
            logAppEvent = {
                logEvent(it)
            },
            askLocationPermission = askLocationPermission,
            onShowError = {
                showError(it)
            },
        )

        binding = FragmentCustomerVerificationBinding.inflate(inflater,container,false)
        // The composable receives bound references to this fragment's handlers, so clicks inside
        // Compose run the fragment methods below.
        binding.composeView.setContent {
            CustomerVerificationScreen(
                args = screenArgs,
                onShowSnackbarWithAction = this@CustomerVerificationFragment::showSnackBarWithAction,
                onNextButtonClick = ::onNextButtonClick,
                onSubmitButtonClick = ::onSubmitButtonClick,
                onBackButtonClick = ::onBackButtonClick,
                vehicleOrderViewModel = orderViewModel,
                navigateToNextStep = {},
                viewModel = verificationViewModel,
                onSubmitVisit = ::onSubmitVisit,
                onButtonPressedMap = ::onButtonPressedMap,
            )
        }
        return binding.root
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // repeatOnLifecycle runs the collection while the view is at least STARTED, cancels it on
        // stop and restarts it on the next start. collectLatest drops stale updates, so only the
        // newest loading state toggles the bar.
        lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getVerificationViewModel().isLoading.collectLatest { isLoading ->
                    binding.progressBar.run {
                        if (isLoading) show() else hide()
                    }
                }
            }
        }
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    private fun onButtonPressedMap(){
        requireActivity().finish();
    }

    private fun onSubmitVisit(){
        requireActivity().finish()
    }

    private fun onNextButtonClick(currentScreenIndex: Int) {
        if(currentScreenIndex < 1){
            return
        }

    }

    /**
     * Index 0, the first step, hands back to the activity's back dispatcher; for index 1 or higher
     * this method does nothing.
     */
    private fun onBackButtonClick(currentScreenIndex: Int) {
        if(currentScreenIndex < 1){
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }

    }

    /**
     * Index 0 returns without posting. For example, index 2 posts the final feedback, and a
     * non-empty message from the callback is shown as an error.
     */
    private fun onSubmitButtonClick(currentScreenIndex: Int) {

        if(currentScreenIndex < 1){
            return
        }

        getVerificationViewModel().postFinalFeedback {
            if (it.isNotEmpty()) showError(it)
        }
    }

    /**
     * Long snackbar anchored to conRoot whose action button runs the given lambda.
     */
    private fun showSnackBarWithAction(text: String, btnName: String, action: () -> Unit) {
        Snackbar.make(binding.conRoot, text, Snackbar.LENGTH_LONG).setAction(btnName) { action() }.show()
    }

    /**
     * Empty messages are ignored, which lets postFinalFeedback's callback pass an empty string
     * without showing a snackbar.
     */
    private fun showError(message: String) {
        if(message.isNotEmpty()){
            binding.conRoot.showSnackbar(requireContext(), message)
        }
    }

    /**
     * This Function is responsible for open Google map
     */
    private fun openGoogleMap(lat: Double, long: Double) {
        // Builds a maps directions URL with the point as destination; lat 12.5 and long 77.1 give
        // daddr=12.5,77.1.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "http://maps.google.com/maps?daddr=$lat,$long".toUri()
            )
        )
    }

    private fun callPhone(phone: String) {

        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = "tel:$phone".toUri()

        // A null result means no installed activity handles the intent, and a toast is shown
        // instead of starting it.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(requireContext(), "Failed to launch dialer", Toast.LENGTH_SHORT).show()
        }
    }

    private fun logEvent(event: SignupVerificationEvent) {
        // Copies the event's params into a mutable map and pairs them with the event name for the
        // tracker.
        appEvents.analytics.track(AnalyticsEvent(event.params.toMutableMap(), event.name))
    }

    // The delegated property has a private getter of this name on the JVM.
    @JvmName("verificationViewModelOf")
    fun getVerificationViewModel() = verificationViewModel
}
