/*
 * Reacts to a choice in the reason radio group by resetting the order-number state on the EvriLin
 * fragment and storing the chosen reason text there. Every selection first hides the order label,
 * enables and darkens the next button and leaves order-number mode. Choosing the first reason also
 * shows the fragment's reasonAdapter sheet. The sheet's submit callback hands its dialog, input
 * field, progress bar and entered order to the fragment and asks for location settings. Its
 * dismiss callback undoes the selection unless an order label is showing. All the other reasons
 * drop any stored order number.
 */
package app.evrilin

import android.view.View
import android.widget.ProgressBar
import android.widget.RadioButton
import app.ui.hide
import app.ui.setBackgroundTint
import com.google.android.material.textfield.TextInputEditText
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.common.EnhancedRadioGroup
import com.tech.bazaar.agent.ui.evrilin.view.EvriLinFragment

/**
 * Holds only the fragment reference, so every piece of state this listener reads or writes lives
 * on that fragment.
 */
class EvriLinReasonListener(private val fragment: EvriLinFragment) : EnhancedRadioGroup.RadioGroupSelectionListener {
    override fun onSelected(button: RadioButton?) {
        // This reset runs before the branch is chosen, so moving away from the first reason hides
        // a verified order label even though the later branches never touch it.
        fragment.binding.orderNumber.visibility = View.GONE
        setBackgroundTint(R.color.black, fragment.binding.nextBtn)
        fragment.binding.nextBtn.isEnabled = true
        fragment.isOrderNumberMode = false
        // A null button, or an id that matches none of the six options, leaves the previous reason
        // in place.
        when (button?.id) {
            fragment.binding.reasonOption1.id -> {
                fragment.reason = fragment.getString(R.string.revisit_log_reason1)
                // The first reason needs an order number, asked for in a bottom sheet dialog
                with(fragment.reasonAdapter) {
                    // The isAdded check stops the sheet from being shown a second time while it is
                    // attached, and the isChecked check skips a callback for a button that is no
                    // longer checked.
                    if (!isAdded) {
                        if (fragment.binding.reasonOption1.isChecked) {
                            this.show(fragment.parentFragmentManager, tag)
                            // The observers read these stored fields later:
                            // OrderValidationObserver uses them to hide the progress bar and to
                            // format the order label, and EvriLinResultObserver uses them to clear
                            // the input.
                            onSubmit = { orderInput:String, bottomSheetDialog, textInput:TextInputEditText, progressBar:ProgressBar ->
                                fragment.orderVerifyBottomDialog = bottomSheetDialog
                                fragment.textInput = textInput
                                fragment.dialogProgressBar = progressBar
                                fragment.orderNumber = orderInput
                                fragment.binding.progressBar.hide()
                                fragment.isOrderNumberMode = true
                                fragment.requestLocationSettings()
                            }
                            // This counts as a cancel only when no order label is visible.
                            // OrderValidationObserver shows the label before it dismisses the
                            // sheet, so a verified order keeps the first reason checked.
                            onDismissed = {
                                if (fragment.binding.orderNumber.visibility != View.VISIBLE) {
                                    fragment.binding.reasonGroup.clearCheck()
                                    fragment.binding.nextBtn.isEnabled = false
                                    setBackgroundTint(R.color.black_with_opacity, fragment.binding.nextBtn)
                                    fragment.orderNumber = ""
                                }
                            }
                        }
                    }
                }
            }
            fragment.binding.reasonOption2.id -> {
                // These reasons need no order, so an order entered under the first reason is
                // discarded.
                fragment.orderNumber = ""
                fragment.reason = fragment.getString(R.string.revisit_log_reason2)
            }
            fragment.binding.reasonOption3.id -> {
                fragment.orderNumber = ""
                fragment.reason = fragment.getString(R.string.revisit_log_reason3)
            }
            fragment.binding.reasonOption4.id -> {
                fragment.orderNumber = ""
                fragment.reason = fragment.getString(R.string.revisit_log_reason4)
            }
            fragment.binding.reasonOption5.id -> {
                fragment.orderNumber = ""
                fragment.reason = fragment.getString(R.string.revisit_log_reason5)
            }
            fragment.binding.reasonOption6.id -> {
                fragment.orderNumber = ""
                fragment.reason = fragment.getString(R.string.revisit_log_reason6)
            }
        }
    }
}
