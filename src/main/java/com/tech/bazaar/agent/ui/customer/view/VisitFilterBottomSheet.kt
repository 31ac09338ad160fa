/*
 * Lets the user pick one visit filter from a bottom sheet and hands it to a view model shared with
 * the host activity. A click stores the chosen FilterType in filterState and posts it, and the
 * stored value is posted again whenever the sheet's view is created.
 */
package com.tech.bazaar.agent.ui.customer.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.customer.map.HiltVisitFilterBottomSheet
import com.tech.bazaar.agent.ui.customer.viewmodel.VisitFilterSharedViewModel
import app.databinding.AbstractVisitFilterBinding
import app.model.FilterType
import app.topup2.AvailabilityStatus

class VisitFilterBottomSheet : HiltVisitFilterBottomSheet(), View.OnClickListener {
    lateinit var binding: AbstractVisitFilterBinding
    /**
     * The view model is scoped to the activity, so filterState outlives each dismissal and the
     * next opening sees the last choice.
     */
    val viewModel by activityViewModels<VisitFilterSharedViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AbstractVisitFilterBinding.inflate(inflater).also { it.viewModel = viewModel }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no stored filter yet, nothing is posted.
        viewModel.filterState.value?.let { (viewModel::postVisitFilter)(it) }

        // Hides the COLLECTIONS and HBL_KONNECT items, so those two filters can't be picked while
        // sharedFilter is DISABLED.
        if (viewModel.sharedFilter == AvailabilityStatus.DISABLED){
            binding.filterItem1.visibility = View.GONE
            binding.filterItem2.visibility = View.GONE
        }

        binding.filterItem6.setOnClickListener(this)
        binding.filterItem5.setOnClickListener(this)
        binding.filterItem3.setOnClickListener(this)
        binding.filterItem4.setOnClickListener(this)
        binding.filterItem1.setOnClickListener(this)
        binding.filterItem2.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        val id = view?.id

        // Setting filterState first keeps the stored choice in step with what is posted; for
        // example, tapping filterItem5 stores and posts REACTIVATION.
        when {
            id == binding.filterItem6.id -> (FilterType.RETENTION).let {
                viewModel.filterState.value = it
                viewModel.postVisitFilter(it)
            }
            id == binding.filterItem5.id -> (FilterType.REACTIVATION).let {
                viewModel.filterState.value = it
                viewModel.postVisitFilter(it)
            }
            id == binding.filterItem3.id -> (FilterType.KYC).let {
                viewModel.filterState.value = it
                viewModel.postVisitFilter(it)
            }
            id == binding.filterItem4.id -> (FilterType.NO_TARGET).let {
                viewModel.filterState.value = it
                viewModel.postVisitFilter(it)
            }
            id == binding.filterItem1.id -> (FilterType.COLLECTIONS).let {
                viewModel.filterState.value = it
                viewModel.postVisitFilter(it)
            }
            id == binding.filterItem2.id -> (FilterType.HBL_KONNECT).let() {
                viewModel.filterState.value = it
                viewModel.postVisitFilter(it)
            }
        }
        // Reached after every click, even one that matches no item, so any tap closes the sheet.
        dismiss()
    }
}
