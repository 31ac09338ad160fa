/*
 * A Toast that also exposes its context and an optional container view group.
 */
package app.ui.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.Toast

class CustomToast(val context: Context, val container: ViewGroup?) : Toast(context)
