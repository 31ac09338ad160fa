/*
 * Reacts when a reason radio button is picked on the order tracker screen. Any selection enables
 * the next button and turns its text black. The picked button's id is then matched against six
 * buttons, and the matching reason string is stored in the fragment's selectedReason field, which
 * is later logged once location settings pass.
 */
package app.ordertracker.listener

import android.widget.RadioButton
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.common.EnhancedRadioGroup
import com.tech.bazaar.agent.ui.ordertracker.view.OrderTrackerFragment
import app.ui.setTextColorRes

class ReasonRadioListener(private val fragment: OrderTrackerFragment) :
    EnhancedRadioGroup.RadioGroupSelectionListener {
    override fun onSelected(box2: RadioButton?) {
        setTextColorRes(R.color.black, fragment.binding.nextButton)
        fragment.binding.nextButton.isEnabled = true
        // Picking radioButton3 stores the text of order_log_reason3. A null button or an unmatched
        // id leaves the previous reason in place, even though the button is already enabled.
        when (box2?.id) {
            fragment.binding.radioButton1.id -> fragment.selectedReason =
                fragment.getString(R.string.order_log_reason1)

            fragment.binding.radioButton2.id -> fragment.selectedReason =
                fragment.getString(R.string.order_log_reason2)

            fragment.binding.radioButton3.id -> fragment.selectedReason =
                fragment.getString(R.string.order_log_reason3)

            fragment.binding.radioButton4.id -> fragment.selectedReason =
                fragment.getString(R.string.order_log_reason4)

            fragment.binding.radioButton5.id -> fragment.selectedReason =
                fragment.getString(R.string.order_log_reason5)

            fragment.binding.radioButton6.id -> fragment.selectedReason =
                fragment.getString(R.string.order_log_reason6)
        }
    }
}
