/*
 * Collects the home view model's promo state flow while the fragment is at least started, and
 * pushes each state into the fragment's metrics content. repeatOnLifecycle cancels collection on
 * stop, restarts it on start, and suspends invoke until the lifecycle is destroyed, so the caller
 * needs a coroutine that may stay suspended that long.
 */
package app.home.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.showMessage
import app.agent.DynamicText
import app.garvenix.state.GarveNixState
import com.tech.bazaar.agent.ui.home.view.HomeFragment

class FetchGarveNixAction(private val fragment: HomeFragment)  {

    suspend operator fun invoke() {
                fragment.lifecycle.repeatOnLifecycle(
                    Lifecycle.State.STARTED) {
                    fragment.homeViewModel.promoStateFlow.collect {
                        when(it) {
                            GarveNixState.GarveNixIdle -> {
                            }
                            is GarveNixState.GarveNixLoading -> {
                                // Loading passes true and success passes false; a null garveNix or
                                // null metrics skips the update and keeps the old content.
                                it.garveNix?.metrics?.let { HomeFragment.setMetricsContent(fragment, it, true) }
                            }
                            is GarveNixState.GarveNixSuccess -> {
                                it.garveNix?.metrics?.let { HomeFragment.setMetricsContent(fragment, it, false) }
                            }
                            is GarveNixState.GarveNixError -> {
                                val root = fragment.binding.customerRoot
                                val context = fragment.context
                                val requiredContext = fragment.requireContext()
                                // The error text is either a plain string or a string resource
                                val message = when (val text = it.message) {
                                    is DynamicText.DynamicString -> text.value
                                    is DynamicText.DynamicEmpty -> requiredContext.getString(0, null)
                                }
                                showMessage(root, context, message)
                                // After the message is shown, an empty list replaces any metrics
                                // still on screen.
                                HomeFragment.setMetricsContent(fragment, listOf(), true)
                            }
                        }
                    }
                }
    }
}
