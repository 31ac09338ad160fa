/*
 * Sizes each subclass's dialog when it starts: full display width less 60 pixels, height wrapping
 * its content, on a shared background drawable.
 */
package app.ui.widget

import android.graphics.Point
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.tech.bazaar.agent.R

abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Final, so subclasses keep this sizing.
     */
    final override fun onStart() {
        super.onStart()
        val display = activity?.windowManager?.defaultDisplay
        val size = Point()
        display?.getSize(size)
        val width = size.x
        dialog?.window?.setLayout(width - 60, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bazaar_dialog_bg)
    }
}
