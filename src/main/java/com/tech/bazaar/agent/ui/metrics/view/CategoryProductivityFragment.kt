/*
 * Shows a screen of per-category monthly targets that arrive through the fragment's arguments.
 * onViewCreated reads the bundle, keeps only categories whose target is set and non-zero, then
 * shows either the list with a progress bar or a placeholder image. When the list is shown, it
 * asks PerformanceViewModel for category names. Results come back on viewModel.events, handled by
 * a CategoryProductivityObserver that holds this fragment.
 */
package com.tech.bazaar.agent.ui.metrics.view

import app.metrics.adapter.MonthlyMetricsAdapter
import app.agent.analytics.AgentEventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.metrics.MetricsCoreValue
import com.tech.bazaar.agent.data.source.remote.metrics.PerformanceResponseModel
import com.tech.bazaar.agent.ui.metrics.viewmodel.PerformanceViewModel
import coil.ImageLoader as ImageSequentialLoader
import app.databinding.CategoryListBinding
import ui.fragments.CategoryProductivityFragmentBase
import ui.fragments.CategoryProductivityObserver
import ui.fragments.applyStatusBarColor
import kotlinx.coroutines.MainScope
import app.ui.show

class CategoryProductivityFragment : CategoryProductivityFragmentBase() {

    /**
     * Assigned in onCreateView, so every later lifecycle method can use it; reading it earlier
     * throws.
     */
    lateinit var binding: CategoryListBinding
    lateinit var imageSequentialLoader: ImageSequentialLoader
    lateinit var appEvents: AgentEventTracker
    lateinit var itemAdapter: MonthlyMetricsAdapter
    private val viewModel by viewModels<PerformanceViewModel>()
    val scope = MainScope()
    lateinit var performanceType: String
    /**
     * Keys are the category identifiers later sent to the view model; each value is cast to
     * MetricsCoreValue during filtering.
     */
    lateinit var performanceListData: Map<String, *>
    /**
     * Applied on every onResume through applyStatusBarColor.
     */
    override fun getStatusBarColor(): Int = ContextCompat.getColor(requireContext(), R.color.white)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = CategoryListBinding.inflate(inflater)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        applyStatusBarColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Calling toString on the nullable result turns a missing key into the text "null"
            // instead of null.
            performanceType = it.getString("PerformanceType").toString()
            val data = it.getParcelable<PerformanceResponseModel>("Performance")
            performanceListData = if (performanceType == "categoryPush") {
                data?.monthly?.agentCategoryTargets!!
            } else {
                data?.monthly?.agentCategoryTargets!!
            }
            val title = it.getString("CampaignTitle")
            val subTitle = it.getString("CampaignSubTitle")
            binding.txtName.text = title
            binding.txtTitle.text = subTitle

            // Keep only the categories that have a non-zero target
            performanceListData =
                performanceListData.filter { entry -> (entry.value as MetricsCoreValue).target != null && (entry.value as MetricsCoreValue).target?.toInt() != 0 }

            // For example, targets {A: 5, B: 0, C: null} leave only A here, so the list branch
            // runs.
            if (performanceListData.size > 0) {
                binding.rvCategoryPush.show()
                binding.imgPlaceholder.visibility = View.GONE
                binding.progressBar.show()
                // Category names load asynchronously, so the progress bar stays visible until
                // events deliver them.
                viewModel.getCategoryName(performanceType, ArrayList(performanceListData.keys))
            } else {
                binding.imgPlaceholder.show()
                binding.rvCategoryPush.visibility = View.GONE
            }
        }

        binding.back.setOnClickListener {
            navController.popBackStack()
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment lives on.
        viewModel.events.observe(viewLifecycleOwner, CategoryProductivityObserver(this))

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
