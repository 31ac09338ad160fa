/*
 * Shows the order-history screen as Compose content inside a fragment. onCreateView returns a
 * ComposeView that renders OrderHistoryNavGraph, and the graph's back action moves the fragment's
 * navigation controller up.
 */
package com.tech.bazaar.agent.ui.orderHistory.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseHomeFragment
import com.tech.bazaar.agent.R
import androidx.core.content.ContextCompat
import app.order.ui.OrderHistoryNavGraph

class OrderHistoryFragment : BaseHomeFragment() {

    /**
     * This is a color resource id, not a color value; getStatusBarColor resolves it against the
     * current context.
     */
    private val backgroundColor = R.color.white

    override fun getStatusBarColor() = ContextCompat.getColor(requireContext(), backgroundColor)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The onBack lambda reads navController only when the graph calls it, not while
                // the view is built.
                OrderHistoryNavGraph(
                    onBack = { navController.navigateUp() }
                )
            }
        }
    }
}
