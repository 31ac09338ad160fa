/*
 * Applies each TargetHolderB value to the EvriLin fragment. Every value first stops the dot
 * animation and hides all loaders. If an order sheet's progress bar was stored, the order input
 * and orderNumber are also cleared. An enabled SUCCESS detaches the messageEvent observers, shows
 * the success text and navigates to the customer screen. A disabled SUCCESS or a FAILURE shows
 * value.label, and any other state only hides the loaders.
 */
package app.evrilin

import android.view.View
import androidx.lifecycle.Observer
import app.agent2.LoadState
import app.ui.showMessage
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.common.DotProgressBar
import com.tech.bazaar.agent.ui.evrilin.view.EvriLinFragment
import state.TargetHolderB

class EvriLinResultObserver(private val fragment: EvriLinFragment) : Observer<TargetHolderB> {
    override fun onChanged(value: TargetHolderB) {
        (fragment.binding.loader.dotProgress as DotProgressBar).progressAnimator?.cancel()
        fragment.binding.loader.root.visibility = View.GONE
        fragment.binding.progressBar.visibility = View.GONE
        // dialogProgressBar is set only by the first reason's submit callback, so input is cleared
        // only after an order was entered.
        fragment.dialogProgressBar?.let { progressBar->
            progressBar.visibility = View.GONE
            fragment.textInput.text?.clear()
            fragment.orderNumber = ""
        }
        when (value.target) {
            LoadState.SUCCESS -> {
                if (value.enabled) {
                    fragment.evriLinViewModel.messageEvent.removeObservers(fragment.viewLifecycleOwner)
                    showMessage(fragment.binding.visitLogRoot, fragment.context, fragment.getString(R.string.revisit_log_success_message))
                    // The else branch returns from onChanged without navigating when the current
                    // destination is not evriLinFragment, because the action is only defined from
                    // there.
                    val actionId = when (fragment.navController.currentDestination?.id) {
                        R.id.evriLinFragment -> R.id.action_evriLinFragment_to_customerFragment
                        else -> return
                    }
                    fragment.navController.navigate(actionId, null, null)
                } else {
                    showMessage(fragment.binding.visitLogRoot, fragment.context, value.label)
                }
            }
            LoadState.FAILURE -> {
                showMessage(fragment.binding.visitLogRoot, fragment.context, value.label)
            }
            else -> { }
        }
    }
}
