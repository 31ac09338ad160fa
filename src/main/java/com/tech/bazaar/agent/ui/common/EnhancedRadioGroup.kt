package com.tech.bazaar.agent.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * The reason list of the visit-log and order-book screens: a RadioGroup that tells its
 * [RadioGroupSelectionListener] which button was picked.
 */
class EnhancedRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    fun interface RadioGroupSelectionListener {
        fun onSelected(button: RadioButton?)
    }

    /**
     * Calls [listener] each time a button is checked; clearing the group (no button checked)
     * calls nothing.
     */
    fun setOnSelectionChanged(listener: RadioGroupSelectionListener) {
        setOnCheckedChangeListener { group, checkedId ->
            if (checkedId != View.NO_ID) {
                listener.onSelected(group.findViewById(checkedId))
            }
        }
    }
}
