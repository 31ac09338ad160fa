package com.tech.bazaar.agent.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scrolling container of the order confirmation screen (fragment_order_confirmation). No
 * caller reads anything from it beyond what a NestedScrollView offers.
 */
class StickyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr)
