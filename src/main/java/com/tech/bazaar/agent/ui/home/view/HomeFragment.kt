/*
 * Builds the customer home screen from a data-binding layout with two embedded Compose areas.
 * onCreateView reads the parceled customer from the arguments and maps its status name to a
 * VisitStatus, which feeds the view model's promo state and the status bar color. It then seeds
 * the activity-shared promo flow with four placeholder metric cards before starting the fetches. A
 * collector redraws the top Compose area for every loading state. Buttons and Compose actions
 * navigate through HomeFragmentDirections, using customer fields with empty-string fallbacks.
 */
package com.tech.bazaar.agent.ui.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.agent.analytics.AgentEventTracker
import app.home.di.HiltHomeFragment
import app.home.ActionButton
import app.home.di.GarveNixCardLambda
import app.home.di.FetchGarveNixAction
import app.home.OverflowMenu
import app.home.clickableIcon
import extensions.callPhone
import app.model2.ReportType
import app.model2.TrendDirection
import app.garvenix.state.GarveNixState
import app.visit.VisitStatus

import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.customer.model.CustomerDetailModel
import com.tech.bazaar.agent.data.source.remote.garvenix.GarveNixResponseModel
import com.tech.bazaar.agent.data.source.remote.garvenix.Metrics
import app.databinding.HomeContentBinding
import com.tech.bazaar.agent.ui.home.viewmodel.HomeViewModel
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : HiltHomeFragment() {

    lateinit var binding: HomeContentBinding

    /**
     * Resolves the color resource id held in backgroundColor, so it gives white unless
     * onCreateView has stored a status color.
     */
    override fun getStatusBarColor(): Int = ContextCompat.getColor(requireContext(), backgroundColor)


    private var customerDetail: CustomerDetailModel? = null

    @Inject
    lateinit var appEvents: AgentEventTracker

    /**
     * The view model is created on first use of orderViewModel and is scoped to this fragment,
     * while homeViewModel is scoped to the activity.
     */
    @JvmField
    val orderViewModelLazy: Lazy<OrderViewModel> = viewModels()
    private val orderViewModel by orderViewModelLazy
    val homeViewModel: HomeViewModel by activityViewModels()
    private var backgroundColor: Int = R.color.white



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeContentBinding.inflate(inflater)
        binding.setViewModel(homeViewModel)

        // Load customer detail from arguments
        arguments?.let { arg ->
            customerDetail = arg.getParcelable("CustomerModel")

            // Get status from CustomerModel and find the matching VisitStatus
            customerDetail?.let { detail ->
                val statusName = detail.customerModel?.status

                // Find the enum entry by comparing names
                val visitStatus = VisitStatus.values().find { it.name == statusName }

                // A null status is stored as is, and the next line then falls back to white.
                homeViewModel.promoState.set(visitStatus)

                backgroundColor = visitStatus?.alertBackgroundColor ?: R.color.white
            }
        }


        // getting the customer metrics detail
        val fakeMetrics = Metrics(ReportType.ORDER_SUMMARY, primaryTitle = "primaryTitle", primaryValue = "primaryValue",secondaryTitle =  "secondaryTitle", secondaryValue = "secondaryValue", additionalInfo = TrendDirection.NONE)
        // The lambda runs four times but returns the same Metrics object each time, so all four
        // placeholder cards share one instance.
        val loadingMetrics = List(4) { fakeMetrics }

        // Set loading state immediately
        homeViewModel.promoStateFlow.value =
            GarveNixState.GarveNixLoading(
                GarveNixResponseModel(metrics = loadingMetrics)
            )

        // The loading value is assigned before the fetch starts, so the placeholders are in the
        // flow before any fetched result.
        homeViewModel.fetchGarveNix()


        // Render the metrics cards from the current state
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector renders only loading states and ignores every other state. A loading
            // state with no payload renders an empty card list, and the flag passed on is always
            // false.
            homeViewModel.promoStateFlow.collect { state ->
                if (state is GarveNixState.GarveNixLoading) {
                    setMetricsContent(this@HomeFragment, state.garveNix?.metrics ?: emptyList(), false)
                }
            }
        }

        // The fetched metrics (or the error) replace the cards
        viewLifecycleOwner.lifecycleScope.launch { FetchGarveNixAction(this@HomeFragment)() }

        // Fetch the promos for the customer
        homeViewModel.fetchVolumetricPromos()

        // With no customer or no notes, the filter type is an empty string.
        val filterType = customerDetail?.notes ?: ""
        binding.setFilterType(filterType)

        binding.bottomButtons.btnCheckInOut.setOnClickListener {
            findNavController().navigate(HomeFragmentDirections.actionHomeToCheckInOut())
        }

        binding.bottomButtons.llProducts.setOnClickListener {
            // Without a customer, all three arguments are passed as empty strings.
            findNavController().navigate(HomeFragmentDirections.actionHomeToProductList(
                customerID = customerDetail?.customerModel?.id ?: "" ,
                customPromo = customerDetail?.customerModel?.custom_promo ?: "",
                volumetricDiscount = customerDetail?.customerModel?.volumetricDiscount ?: ""
            ))
        }



        // ---- compose bottom view start ----
        binding.composeBottom.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        // The column stacks the top bar, the bottom bar and the order summary in that order.
        binding.composeBottom.setContent {
            Column {
                HomeTopBar()
                HomeBottomBar()
                OrderSummary()
            }
        }
        // ---- compose bottom view end ----




        return binding.root
    }

    @Composable
    fun HomeTopBar() {
        ActionButton(
            onClick = {
                findNavController().navigate(HomeFragmentDirections.actionHomeToRecommendedProducts())
            },
        )
    }

    @Composable
    fun HomeBottomBar() {
        clickableIcon(
            onClick = {
                findNavController().navigate(HomeFragmentDirections.actionHomeToOrderHistory())
            }
        )
    }

    @Composable
    fun OrderSummary() {
        OverflowMenu(
            onMenuItem = {
                val phone = orderViewModel.userRepository.customer?.phone
                callPhone(this@HomeFragment, phone ?: "")
            }
        )
    }

    companion object {
        const val zero = 0

        /**
         * The binding must already be inflated. If it is called before onCreateView assigns
         * binding, the lateinit access throws. Each call replaces all content in composeTop.
         */
        fun setMetricsContent(
            fragment: HomeFragment,
            realMetrics: List<Metrics>,
            hasNoVisitedLocation: Boolean
        ) {
            fragment.binding.composeTop.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            fragment.binding.composeTop.setContent {
                // GarveNixCardLambda's result is called at once with the same three arguments.
                GarveNixCardLambda(fragment, realMetrics, hasNoVisitedLocation)()
            }
        }
    }

}
