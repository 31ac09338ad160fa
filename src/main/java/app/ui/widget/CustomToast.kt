package app.ui.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast

/**
 * Adds no behaviour to Toast; it only stores context and container.
 */
class CustomToast(private val context: Context, private val container: ViewGroup?) : Toast(context)
