package com.tech.bazaar.agent.ui.customer.view

import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.viewModels
import app.agent.analytics.AgentEventTracker
import app.customer.CustomerGsonAdapter
import app.customer.map.HiltCustomerFragment
import app.databinding.CustomerBinding
import app.firestore.settings.FirestoreHolder
import app.session.UserSessionRepository
import com.google.android.gms.maps.GoogleMap
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.customer.viewmodel.CustomerViewModel
import com.tech.bazaar.agent.ui.dialog.DialogLauncher
import javax.inject.Inject

/**
 * The customer map screen, the start destination of a signed-in agent with the location
 * permission. Here: what the DI graph injects and the screen's binding and view model; the
 * screen's layout and behaviour (map, visits, phone search) are the customer screen's own job.
 */
class CustomerFragment : HiltCustomerFragment() {

    lateinit var binding: CustomerBinding

    val viewModel: CustomerViewModel by viewModels()

    @Inject
    lateinit var dialogFactory: DialogLauncher

    @Inject
    lateinit var userRepository: UserSessionRepository

    @Inject
    lateinit var firebaseHelper: FirestoreHolder

    /** The last visits shown, kept as JSON so the map can be drawn again without the server. */
    @Inject
    lateinit var visitsOrchestrator: CustomerGsonAdapter

    @Inject
    lateinit var userRepository2: UserSessionRepository

    @Inject
    lateinit var analyticsLogger: AgentEventTracker

    override val statusBarColor: Int
        get() = getColor(requireContext(), R.color.white)

    override fun onLocationEnabled() {
    }

    override fun initMap(map: GoogleMap) {
        this.map = map
    }
}
