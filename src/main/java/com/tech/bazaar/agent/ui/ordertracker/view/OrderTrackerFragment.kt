/*
 * Builds a reason-picking screen from VisitLogBaseBinding. onCreateView inflates it, puts the
 * confirmation view model's customer summary in the subtitle, and sets the next button's tint and
 * enabled state from selectedReason. It then hands radio changes and back and next clicks to
 * listeners that each receive this fragment.
 */
package com.tech.bazaar.agent.ui.ordertracker.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.categories.FragmentClickListener
import app.categories.NavigationClickListener
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.confirmorder.viewmodel.OrderConfirmationViewModel
import com.tech.bazaar.agent.ui.evrilin.viewmodel.EvriLinViewModel
import androidx.core.content.ContextCompat
import app.databinding.VisitLogBaseBinding
import com.google.android.gms.common.api.GoogleApiClient
import app.ordertracker.listener.InjectableFragment
import app.ordertracker.listener.ReasonRadioListener
import app.ui.setBackgroundTint

class OrderTrackerFragment : InjectableFragment() {

    @JvmField
    var helper: GoogleApiClient? = null

    val evriLinViewModel by viewModels<EvriLinViewModel>()

    /**
     * Scoped to this fragment by viewModels, so it lives as long as this fragment does.
     */
    private val confirmationViewModel by viewModels<OrderConfirmationViewModel>()

    /**
     * An empty string means no reason is chosen yet.
     */
    var selectedReason = ""

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VisitLogBaseBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getStatusBarColor(): Int = ContextCompat.getColor(
            requireContext(),
            R.color.white
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VisitLogBaseBinding.inflate(inflater)

        val customerSummary = confirmationViewModel.customerSummary()
        binding.subTitleText.text = customerSummary

        // This is checked only when the view is created. On a fresh fragment selectedReason is
        // empty, so next starts disabled with the black_with_opacity tint.
        val isButtonEnabled = selectedReason.isNotEmpty()
        val buttonColor = if (isButtonEnabled) R.color.black else R.color.black_with_opacity
        setBackgroundTint(buttonColor, binding.nextButton)
        binding.nextButton.isEnabled = isButtonEnabled

        binding.radioGroup.setOnSelectionChanged(ReasonRadioListener(this))
        binding.backButton.setOnClickListener(FragmentClickListener(9, this))
        binding.nextButton.setOnClickListener(NavigationClickListener(11, this))

        return binding.root
    }

}
