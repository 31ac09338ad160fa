/*
 * Applies each order-validation result, TargetHolderA, to the EvriLin fragment. Every value hides
 * the progress bars and the order label, then re-enables and darkens the next button. An enabled
 * SUCCESS shows the formatted order label, closes the order sheet and reports success. A disabled
 * SUCCESS or a FAILURE calls resetInput and shows a message. It reads dialogProgressBar and
 * orderVerifyBottomDialog, which only EvriLinReasonListener's submit callback sets.
 */
package app.evrilin

import android.view.View
import androidx.lifecycle.Observer
import app.agent2.LoadState
import app.ui.setBackgroundTint
import app.ui.show
import app.ui.showMessage
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.evrilin.view.EvriLinFragment
import state.TargetHolderA

class OrderValidationObserver(private val fragment: EvriLinFragment) : Observer<TargetHolderA> {
    override fun onChanged(value: TargetHolderA) {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.binding.orderNumber.visibility = View.GONE
        // The !! throws if no order was submitted before a value arrives.
        fragment.dialogProgressBar!!.visibility = View.GONE
        fragment.binding.nextBtn.isEnabled = true
        setBackgroundTint(R.color.black, fragment.binding.nextBtn)
        when (value.target) {
            LoadState.SUCCESS -> {
                if (value.enabled) {
                    // The label is shown before the sheet is dismissed, because the reason
                    // listener's dismiss callback checks this visibility to decide whether to
                    // clear the selection.
                    fragment.binding.orderNumber.show()
                    fragment.binding.orderNumber.text = fragment.getString(R.string.order_number, fragment.orderNumber)
                    with(fragment.orderVerifyBottomDialog) {
                        // Dismissal happens only while the sheet is visible.
                        if (isVisible) {
                            dismiss()
                        }
                    }
                    showMessage(fragment.binding.visitLogRoot, fragment.requireContext(), fragment.getString(R.string.order_validate_success_message))
                } else {
                    fragment.resetInput()
                    showMessage(fragment.binding.visitLogRoot, fragment.requireContext(), fragment.getString(R.string.order_validate_failure_message))
                }
            }
            LoadState.FAILURE -> {
                fragment.resetInput()
                showMessage(fragment.binding.visitLogRoot, fragment.requireContext(), value.label)
            }
            else -> { }
        }
    }
}
