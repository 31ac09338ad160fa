/*
 * Shows the app-lock screen as Compose content inside a view binding. Each time the view is
 * created, it reads the cash-in-hand amount from the fragment arguments and sends an analytics
 * event carrying it as a string. It then hands the same amount and this fragment to
 * AppLockScaffold, whose Content renders the screen.
 */
package com.tech.bazaar.agent.ui.applock.view

import app.agent.analytics.AgentEventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import app.applock.ui.AppLockScaffold
import app.applock.ui.HiltFragmentBase
import com.tech.bazaar.agent.R
import app.databinding.ComposeBinding
import javax.inject.Inject
import analytics.AnalyticsEvent

class AppLockFragment : HiltFragmentBase() {
    private lateinit var binding: ComposeBinding

    @Inject
    lateinit var appEvents: AgentEventTracker

    override fun getStatusBarColor(): Int = ContextCompat.getColor(requireContext(), R.color.white)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ComposeBinding.inflate(inflater)
        // A missing arguments bundle or a missing key both yield 0.0, so the event and the screen
        // always get a number.
        val cashInHand = arguments?.getDouble("cashInHand") ?: 0.0
        // This sits in onCreateView, so the event fires again whenever the view is recreated, for
        // example after coming back from the back stack.
        appEvents.eventSender.track(
            AnalyticsEvent(
                "tc_app_block_shown", hashMapOf(
                    "BA_CashInHand" to cashInHand.toString()
                )
            )
        )
        // Ties disposal of the composition to the view tree's lifecycle, not to detachment from
        // the window.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            AppLockScaffold(
                cashInHand, this,
            ).Content()
        }
        return binding.root
    }
}
