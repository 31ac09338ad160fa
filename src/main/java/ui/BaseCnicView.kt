package ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Container for one CNIC side; subclasses inflate their content into it.
 */
open class BaseCnicView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
