/*
 * Displays sales and visit performance, either the signed-in user's own or that of the agent
 * passed in the arguments. onViewCreated fills the header, requests metrics from the view model,
 * attaches the observer on performanceState, wires click and tab listeners, and sets up the
 * monthly list. bindMonthlyMetrics turns a response's core metrics into either targeted monthly
 * rows or plain animated counts. Both paths go through updateCampaignVisibility, which reads the
 * checked tab and performanceResponse. performanceBinding must be inflated in onCreateView before
 * any other method touches it.
 */
package com.tech.bazaar.agent.ui.metrics.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.agent.analytics.AgentEventTracker
import coil.ImageLoader as ImageSequentialLoader
import app.categories.NavigationClickListener
import app.databinding.ScreenBaseBinding
import app.metrics.adapter.MonthlyMetricsAdapter
import app.metrics3.MetricType.AGENT_APP
import app.metrics3.MetricType.ASSISTED
import app.metrics3.MetricType.DIRECT_SALES
import app.metrics3.MetricType.SHOPS_ON_MAP
import app.metrics3.MetricType.UC_SALES
import app.metrics3.MetricType.VISITS
import app.metrics3.MonthlyMetrics
import app.ui.hide
import app.ui.show
import app.ui2.ProgressAnimatorListener
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.data.source.remote.agents.AgentModelResponse
import com.tech.bazaar.agent.data.source.remote.metrics.Performance
import com.tech.bazaar.agent.data.source.remote.metrics.PerformanceResponseModel
import com.tech.bazaar.agent.ui.metrics.viewmodel.PerformanceViewModel
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import ui.fragments.PerformanceClickListener
import ui.fragments.PerformanceFragmentBase
import ui.fragments.PerformanceObserver
import ui.fragments.PerformanceTabListener
import ui.fragments.PlaceholderDataHandler
import ui.fragments.applyStatusBarColor

class PerformanceFragment : PerformanceFragmentBase() {

    /**
     * Assigned only in onCreateView; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var performanceBinding: ScreenBaseBinding
    private val viewModel: PerformanceViewModel by viewModels()
    private lateinit var monthlyAdapter: MonthlyMetricsAdapter
    /**
     * Only read here, by updateCampaignVisibility for its category targets, and never assigned in
     * this class, so while it stays null cardView2 counts as having no targets.
     */
    @JvmField
    var performanceResponse: PerformanceResponseModel? = null
    private var agentModel: AgentModelResponse? = null

    @Inject
    lateinit var imageSequentialLoader: ImageSequentialLoader

    @Inject
    lateinit var appEvents: AgentEventTracker
    /**
     * Passed to the monthly adapter; this scope runs on the main dispatcher.
     */
    private val scope = MainScope()

    override fun getStatusBarColor(): Int = ContextCompat.getColor(requireContext(), R.color.white)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        performanceBinding = ScreenBaseBinding.inflate(inflater)
        return performanceBinding.root
    }

    /**
     * Called from both bind paths with a Performance built from the metrics, and reads
     * performanceResponse for the category targets. Uses isInvisible rather than isVisible, so
     * hidden cards keep their layout space.
     */
    private fun updateCampaignVisibility(performance: Performance) {
        if (performanceBinding.radioButton2.isChecked) {
            performanceBinding.nestedScrollView.setBackgroundColor(resources.getColor(R.color.light_grey))
            performanceBinding.relativeLayout.show()
            // A null response or monthly section counts as empty, so the card is hidden.
            performanceBinding.cardView2.isInvisible = performanceResponse?.monthly?.agentCategoryTargets.isNullOrEmpty()
            performanceBinding.cardView3.isInvisible = performance.productivityPush.isNullOrEmpty()
        } else {
            performanceBinding.relativeLayout.hide()
            performanceBinding.nestedScrollView.setBackgroundColor(resources.getColor(R.color.white))
        }

        // Example: no category targets and an empty productivityPush make both cards invisible, so
        // the placeholder image shows and layoutA hides.
        if (performanceBinding.cardView2.visibility != View.VISIBLE && performanceBinding.cardView3.visibility != View.VISIBLE) {
            performanceBinding.imageView2.isVisible = true
            performanceBinding.layoutA.hide()
        } else {
            performanceBinding.imageView2.isVisible = false
            performanceBinding.layoutA.show()
        }
    }

    override fun onResume() {
        super.onResume()
        applyStatusBarColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or no "AgentModel" entry, agentModel stays null and the screen shows
        // the user's own performance.
        arguments?.let {
            this.agentModel = it.getParcelable<AgentModelResponse>("AgentModel")
        }

        // Viewing another agent switches the title to that agent's name and shows the header with
        // their phone number and a raised layoutC.
        agentModel?.let {
            performanceBinding.textView5.text = getString(R.string.agent_ki_activity, it.name)
            performanceBinding.textView6.isVisible = false
            performanceBinding.header.root.show()
            performanceBinding.imageView.show()
            performanceBinding.header.txtCall.text = agentModel?.phoneNumber
            val elevation = resources.getDimensionPixelSize(R.dimen.view_1x).toFloat()
            performanceBinding.layoutC.elevation = elevation
        } ?: run {
            performanceBinding.textView5.text = getString(R.string.aap_ki_performance)
        }
        performanceBinding.progressBar.show()
        // An agent's userId selects their metrics, while the no-argument call selects the current
        // user's.
        agentModel?.let {
            viewModel.getAgentMetric(it.userId)
        } ?: run {
            viewModel.getAgentMetric()
        }
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed
        // rather than the fragment.
        viewModel.performanceState.observe(viewLifecycleOwner, PerformanceObserver(this))
        performanceBinding.imageView.setOnClickListener(PerformanceClickListener(this,0))
        performanceBinding.radioGroup.setOnCheckedChangeListener(PerformanceTabListener(this))
        performanceBinding.cardView2.setOnClickListener(PerformanceClickListener(this, 1))
        performanceBinding.cardView3.setOnClickListener(NavigationClickListener(9, this))
        performanceBinding.header.root.setOnClickListener(PerformanceClickListener(this, 2))

        val layoutManager = LinearLayoutManager(context)
        performanceBinding.recyclerView.layoutManager = layoutManager
        // Must be assigned before bindMonthlyMetrics runs, since that method writes
        // monthlyAdapter.items.
        monthlyAdapter = MonthlyMetricsAdapter(scope, imageSequentialLoader, appEvents)
        monthlyAdapter.clickListener = PlaceholderDataHandler
        performanceBinding.recyclerView.adapter = monthlyAdapter
    }

    /**
     * A null performance changes nothing. Otherwise each counter jumps straight to its value, and
     * the two sales doubles are cut by toInt, so 1234.9 shows as 1234.
     */
    fun bindPerformance(performance: Performance?) {
        performance?.let {
            updateCampaignVisibility(performance)
            performanceBinding.subtitleText.animateCount(performance.totalAssistedOrders)
            performanceBinding.titleText.animateCount(performance.totalAgentOrders)
            performanceBinding.textView7.animateCount(performance.totalMarkedVisits)
            performanceBinding.textView4.animateCount(performance.totalFulfilledVisits)
            performanceBinding.textView3.animateCount(performance.agentSales.toInt())
            performanceBinding.textView8.animateCount(performance.totalGMV.toInt())
        }
    }

    fun bindMonthlyMetrics(model: PerformanceResponseModel) {
        model.monthly.coreMetrics?.let { coreMetrics ->
            // Only metrics with a non-zero target are listed monthly
            val mtMetrics = coreMetrics.filter { it.value.target != null && it.value.target?.toInt() != 0 }
            if (mtMetrics.isNotEmpty()) {
                performanceBinding.recyclerView.show()
                performanceBinding.layoutB.isVisible = false
                // Arguments are positional, and any metric missing from the map becomes 0. This
                // object only drives card visibility, and the summary counters are not updated on
                // this path.
                val performance = Performance(mtMetrics[ASSISTED.type]?.achieved?.toInt() ?: 0,
                    mtMetrics[VISITS.type]?.achieved?.toInt() ?: 0,
                    mtMetrics[AGENT_APP.type]?.achieved?.toInt() ?: 0,
                    mtMetrics[UC_SALES.type]?.achieved ?: 0.0,
                    mtMetrics[DIRECT_SALES.type]?.achieved ?: 0.0,
                    mtMetrics[SHOPS_ON_MAP.type]?.achieved?.toInt() ?: 0
                )
                updateCampaignVisibility(performance)
                val items = mutableListOf<MonthlyMetrics>()
                // One row per targeted metric, in the map's iteration order, with a null target
                // shown as 0.
                mtMetrics.forEach { (type, perf) ->
                    items.add(MonthlyMetrics(type, perf.achieved.toInt(), perf.target?.toInt() ?: 0))
                }
                // Hands the adapter a fresh ArrayList rather than the local list.
                monthlyAdapter.items = ArrayList(items)
            } else {
                // With no targeted metrics, the summary layout replaces the list, and the counters
                // come from the unfiltered core metrics.
                performanceBinding.layoutB.show()
                performanceBinding.recyclerView.isVisible = false
                performanceBinding.cardView.show()
                val performance = Performance(
                    coreMetrics[ASSISTED.type]?.achieved?.toInt() ?: 0,
                    coreMetrics[VISITS.type]?.achieved?.toInt() ?: 0,
                    coreMetrics[AGENT_APP.type]?.achieved?.toInt() ?: 0,
                    coreMetrics[UC_SALES.type]?.achieved ?: 0.0,
                    coreMetrics[DIRECT_SALES.type]?.achieved ?: 0.0,
                    coreMetrics[SHOPS_ON_MAP.type]?.achieved?.toInt() ?: 0
                )
                // bindPerformance also runs updateCampaignVisibility, so both branches refresh the
                // cards.
                bindPerformance(performance)
            }
        }
    }

    companion object {
        internal const val DEFAULT_VALUE = 0
        /**
         * With a duration of 0, the animator jumps from DEFAULT_VALUE straight to end instead of
         * counting up over time.
         */
        internal fun TextView.animateCount(end: Int) {
            val anim = ValueAnimator.ofInt(DEFAULT_VALUE, end)
            anim.duration = 0
            anim.addUpdateListener(ProgressAnimatorListener(1, this))
            anim.start()
        }
    }
}
