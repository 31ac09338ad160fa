/*
 * Shows a confirmed order's details. Creating the view inflates the binding, reads the last order
 * from the arguments, and sends each order state from OrderViewModel to an OrderConfirmationBinder
 * built on this fragment. Destroying the view starts the confirmation config's cleanup in the
 * config's own scope, then lets the base class finish.
 */
package com.tech.bazaar.agent.ui.confirmorder.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import base.BaseFragment
import orderconfirmation.OrderConfirmationBinder
import app.categories.NavigationClickListener
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.confirmorder.viewmodel.OrderConfirmationViewModel
import com.tech.bazaar.agent.ui.order.model.LastOrder
import com.tech.bazaar.agent.ui.order.viewmodel.OrderViewModel
import app.databinding.AbstractOrderDetailsBinding
import featureflag.FeatureFlags
import kotlinx.coroutines.launch

class OrderConfirmationFragment : BaseFragment() {
    val orderViewModel: OrderViewModel by viewModels()
    lateinit var binding: AbstractOrderDetailsBinding
    val confirmationViewModel: OrderConfirmationViewModel by viewModels()

    lateinit var featureFlags: FeatureFlags

    /**
     * Set from the LAST_ORDER argument in onCreateView; stays null when there are no arguments or
     * no such entry.
     */
    var lastOrder: LastOrder? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getStatusBarColor(): Int = ContextCompat.getColor(requireContext(), R.color.white)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // binding is lateinit, so reading it before this assignment throws.
        binding = AbstractOrderDetailsBinding.inflate(inflater)
        getDataFromBundle()
        val binder = OrderConfirmationBinder(this)
        orderViewModel.observeOrderState().observeForever {
            binder.invoke(it)
        }
        binding.labelOne.setOnClickListener(NavigationClickListener(2, this))
        return binding.root
    }

    /*
    * Clean up the resources held by the confirmation config
    * */
    override fun onDestroyView() {
        // cleanUp is launched, not awaited, so tearing down the view does not wait for it to
        // finish.
        confirmationViewModel.config.apply { scope.launch { cleanUp() } }
        super.onDestroyView()
    }


    private fun getDataFromBundle() {
        arguments?.let { lastOrder = it.getParcelable("LAST_ORDER") }
    }
}
