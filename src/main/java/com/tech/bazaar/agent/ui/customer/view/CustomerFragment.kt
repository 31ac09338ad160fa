package com.tech.bazaar.agent.ui.customer.view

import analytics.AnalyticsEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.agent.LocationProvider
import app.agent.analytics.AgentEventTracker
import app.customer.CustomerGsonAdapter
import app.customer.map.ClearLocationListener
import app.customer.map.CollectionsCountAction
import app.customer.map.CustomerActionListener
import app.customer.map.CustomerExitAction
import app.customer.map.CustomerStateObserver
import app.customer.map.DirectionsClickListener
import app.customer.map.FilterChangeObserver
import app.customer.map.FragmentFlagObserver
import app.customer.map.HiltCustomerFragment
import app.customer.map.LocationUpdateAction
import app.customer.map.LoginResultAction
import app.customer.map.PhoneValidationObserver
import app.customer.map.PolygonDrawObserver
import app.customer.map.ServiceProvidersObserver
import app.databinding.CustomerBinding
import app.firestore.settings.FirestoreHolder
import app.model.FilterType
import app.session.UserSessionRepository
import app.ui.show
import app.visit.VisitDetailsModel
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.HomeActivity
import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel
import com.tech.bazaar.agent.ui.customer.viewmodel.VisitFilterSharedViewModel
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog
import com.tech.bazaar.agent.ui.dialog.DialogLauncher
import engagement.MoEngageHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The customer map screen, the start destination of a signed-in agent with the location
 * permission. It shows the agent's zones, today's visits, collection stores and deposit points as
 * pins (refiltered from the filter sheet), the details of a tapped pin with directions, and the
 * customer search by phone at the bottom.
 */
class CustomerFragment : HiltCustomerFragment() {

    lateinit var binding: CustomerBinding

    val viewModel: CustomerViewModel by viewModels()

    /**
     * Scoped to the activity, so the filter chosen in VisitFilterBottomSheet reaches this screen.
     */
    @JvmField
    val visitFilterViewModel: Lazy<VisitFilterSharedViewModel> = activityViewModels()

    @Inject
    lateinit var dialogFactory: DialogLauncher

    @Inject
    lateinit var userRepository: UserSessionRepository

    @Inject
    lateinit var firebaseHelper: FirestoreHolder

    /** The last visits shown, kept as JSON so the map can be drawn again without the server. */
    @Inject
    lateinit var customerGsonAdapter: CustomerGsonAdapter

    @Inject
    lateinit var userRepository2: UserSessionRepository

    @Inject
    lateinit var analyticsLogger: AgentEventTracker

    @Inject
    lateinit var locationProvider: LocationProvider

    /** Set when the screen was opened from the app lock, where only store visits are allowed. */
    @JvmField
    var isAppLock = false

    /** The agent's last known position, the start of the directions to a pin. */
    @JvmField
    var currentLatitude = 0.0

    @JvmField
    var currentLongitude = 0.0

    var shouldShowUpdate = false

    /** The visit each pin on the map stands for. */
    val markersMap = LinkedHashMap<Marker, VisitDetailsModel>()

    val moEngageHelper: MoEngageHelper
        get() = (requireActivity() as HomeActivity).moEngageHelper

    override fun getStatusBarColor(): Int =
         getColor(requireContext(), R.color.white)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CustomerBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        mapView = binding.root.findViewById<MapView>(R.id.map).also { it.onCreate(savedInstanceState) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map base reads these two; the fragment component injects them under these names.
        bazaarGeneralDialogFactory = dialogFactory
        bazaarUserRepository = userRepository
        isAppLock = arguments?.getBoolean("is_app_lock") ?: false

        setupBottomSheet(hidden = false)

        binding.phoneSection.searchBtn.setOnClickListener { searchCustomer() }
        binding.phoneSection.phoneField.phoneEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchCustomer()
                true
            } else false
        }
        binding.phoneSection.toolbar.inflateMenu(R.menu.menu_customer)
        binding.phoneSection.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_logout) {
                showLogoutDialog()
                true
            } else false
        }

        binding.cvFilterCustomer.setOnClickListener {
            if (navController.currentDestination?.id == R.id.customerFragment) {
                navController.navigate(R.id.action_customerFragment_to_customerFilterBottomSheet)
            }
        }
        binding.imageViewClose.setOnClickListener(CustomerActionListener(this, 1))

        viewModel.dialogEvent.observe(viewLifecycleOwner, CustomerStateObserver(this))
        viewModel.uploadJobCount.observe(viewLifecycleOwner) { CollectionsCountAction(this).invoke(it) }
        viewModel.pageCount.observe(viewLifecycleOwner, FragmentFlagObserver(this))
        // Once the agent's zones are saved (GetZonePolygonsCoroutine), the top-up status is fetched for them.
        viewModel.refreshingFlag.observe(viewLifecycleOwner) { LoginResultAction(this).invoke(it) }

        mapView?.let { (it as MapView).getMapAsync(this) }
        checkLocationSettings()
        viewModel.reload()
    }

    override fun initMap(map: GoogleMap) {
        this.map = map
        viewModel.routePolylines.observe(viewLifecycleOwner, PolygonDrawObserver(this, map))
        visitFilterViewModel.value.filterEvent.observe(viewLifecycleOwner) {
            // A cleared filter (null) leaves the pins as they are.
            it?.let { filter -> FilterChangeObserver(this, map).onChanged(filter) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ServiceProvidersObserver(this@CustomerFragment, map).observe()
        }
    }

    /**
     * Location settings are on: the agent's position starts the deposit-point lookup and is the
     * start of any directions.
     */
    override fun onLocationEnabled() {
        LocationServices.getFusedLocationProviderClient(requireContext()).lastLocation
            .addOnSuccessListener { location ->
                location?.let {
                    currentLatitude = it.latitude
                    currentLongitude = it.longitude
                }
                LocationUpdateAction(this).invoke(location)
            }
    }

    fun searchCustomer() {
        // PhoneValidationObserver drops itself once a valid number goes out, so it is attached
        // again for every search.
        viewModel.loadingFlag.removeObservers(viewLifecycleOwner)
        viewModel.loadingFlag.observe(viewLifecycleOwner, PhoneValidationObserver(this))
        viewModel.searchCustomer(binding.phoneSection.phoneField.phoneEditText.text.toString())
    }

    /**
     * Hidden while a pin's details card is open; otherwise the search sheet is shown expanded.
     */
    fun setupBottomSheet(hidden: Boolean) {
        val behavior = BottomSheetBehavior.from(binding.phoneSection.root)
        behavior.isHideable = hidden
        behavior.state = if (hidden) BottomSheetBehavior.STATE_HIDDEN else BottomSheetBehavior.STATE_EXPANDED
    }

    fun hideDetails() {
        binding.cvCustomerDetails.visibility = View.GONE
        setupBottomSheet(hidden = false)
    }

    /**
     * Draws one pin per visit, coloured by its target; visits outside the filter keep a disabled
     * pin. The former pins are removed (a location fix may have cleared them from the map already).
     */
    fun showFilteredMarkers(googleMap: GoogleMap, visits: List<VisitDetailsModel>, type: FilterType) {
        markersMap.keys.forEach { it.remove() }
        markersMap.clear()
        val context = requireContext()
        visits.forEach { visit ->
            val icon = createMarkerIcon(context, pinIconFor(visit.priority, type))
            googleMap.addMarker(MarkerOptions().position(LatLng(visit.latitude, visit.longitude)).icon(icon))
                ?.let { markersMap[it] = visit }
        }
        googleMap.setOnMarkerClickListener { marker -> onMarkerClick(googleMap, marker, type) }
    }

    /** The base clears the map on each fix: the zones and the pins shown are drawn again. */
    override fun updateUserLocation(location: Location) {
        super.updateUserLocation(location)
        viewModel.routePolylines.value?.let { PolygonDrawObserver(this, map).onChanged(it) }
        showFilteredMarkers(map, markersMap.values.toList(), viewModel.visitFilter.get() ?: FilterType.DEFAULT)
    }

    /**
     * A pin that passes the filter is highlighted (the others get their normal pins back), logged,
     * and its details fill the card in place of the search sheet. The click always counts as
     * handled.
     */
    fun onMarkerClick(googleMap: GoogleMap, clicked: Marker, filterType: FilterType): Boolean {
        val visit = markersMap[clicked]
        if (!matchesFilter(visit?.priority, filterType)) return true
        val context = requireContext()
        markersMap.forEach { (marker, info) ->
            if (marker != clicked) marker.setIcon(createMarkerIcon(context, pinIconFor(info.priority, filterType)))
        }
        val selectedIcon = when (visit?.priority) {
            1 -> R.drawable.icn_pin_red_selected
            3 -> R.drawable.icn_pin_green_selected
            4 -> R.drawable.icn_pin_light_blue_selected
            else -> R.drawable.icn_pin_blue_selected
        }
        clicked.setIcon(createMarkerIcon(context, selectedIcon))
        // The camera follows once the pin has been redrawn.
        Handler(Looper.getMainLooper()).postDelayed({
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(clicked.position, googleMap.cameraPosition.zoom))
        }, 300L)

        val params = HashMap<String, Any>()
        visit?.let {
            params["CustomerPhone"] = it.phone
            params["VisitId"] = it.visitId
            it.notes?.let { notes -> params["Notes"] = notes }
            params["StoreName"] = it.storeName
            params["OwnerName"] = it.ownerName
            params["Latitude"] = it.latitude
            params["Longitude"] = it.longitude
            params["Priority"] = it.priority
            if (it.priority == FilterType.COLLECTIONS.priority) params["BA_Screen"] = "Map"
        }
        analyticsLogger.eventSender.track(AnalyticsEvent("on_customer_pin_clicked", params))

        setupBottomSheet(hidden = true)
        binding.cvCustomerDetails.visibility = View.VISIBLE
        binding.tvShopName.text = visit?.storeName
        binding.tvOwnerName.text = "${visit?.ownerName}\n${visit?.phone}"
        binding.btnForward.setOnClickListener(ClearLocationListener(visit, this))
        binding.ivMarker.setImageResource(R.drawable.icon_pin)
        binding.tvOwnerName.show()
        binding.btnForward.show()
        binding.btnMap.setImageResource(R.drawable.ic_location_white)
        // A deposit point has no owner or customer to open, only directions.
        if (visit != null && visit.priority == FilterType.HBL_KONNECT.priority) {
            binding.ivMarker.setImageResource(R.drawable.ic_hbl_pin)
            binding.tvOwnerName.visibility = View.GONE
            binding.btnForward.visibility = View.GONE
            binding.btnMap.setImageResource(R.drawable.ic_location_black)
        }
        binding.btnMap.setOnClickListener(DirectionsClickListener(visit, this))
        return true
    }

    /**
     * Shown while this version must be updated: the dialog cannot be dismissed, and its button runs
     * [onUpdate].
     */
    fun showUpdateDialog(onUpdate: () -> Unit) {
        if (!shouldShowUpdate) return
        val config = BazaarGeneralDialog.Builder(
            title = getString(R.string.update_dialog_title),
            message = getString(R.string.update_dialog_message),
            positiveButtonText = getString(R.string.update_dialog_button),
            buttonDrawableResId = R.drawable.black_round_corner,
            isCancelable = false
        )
        BazaarGeneralDialog.onNegativeClick = null
        BazaarGeneralDialog.onPositiveClick = onUpdate
        val dialog = BazaarGeneralDialog().apply {
            arguments = Bundle().apply { putParcelable("arg_generic_data", config) }
        }
        DialogLauncher.showIfNotAdded(dialog, parentFragmentManager)
    }

    fun showLogoutDialog() {
        val config = BazaarGeneralDialog.Builder(
            title = getString(R.string.logout_title),
            message = getString(R.string.logout_message),
            positiveButtonText = getString(R.string.logout_button),
            buttonDrawableResId = R.drawable.black_round_corner,
            isCancelable = true
        )
        BazaarGeneralDialog.onNegativeClick = null
        BazaarGeneralDialog.onPositiveClick = CustomerExitAction(this)
        val dialog = BazaarGeneralDialog().apply {
            arguments = Bundle().apply { putParcelable("arg_generic_data", config) }
        }
        DialogLauncher.showIfNotAdded(dialog, parentFragmentManager)
    }

    override fun onResume() {
        super.onResume()
        (mapView as? MapView)?.onResume()
    }

    override fun onPause() {
        (mapView as? MapView)?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        (mapView as? MapView)?.onDestroy()
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Opens the app's Play Store page, in the store app when there is one. */
        @JvmStatic
        fun openPlayStorePage(fragment: Fragment) {
            val packageName = fragment.requireContext().packageName
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                fragment.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                )
            }
        }
    }
}
