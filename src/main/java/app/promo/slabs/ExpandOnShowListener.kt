/*
 * Opens a bottom sheet dialog fully expanded as soon as it is shown, by looking up the Material
 * design_bottom_sheet frame and setting its behavior state to STATE_EXPANDED.
 */
package app.promo.slabs

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tech.bazaar.agent.R

class ExpandOnShowListener(private val owner: OrderCheckSheetFragment) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet).also {
            it?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                bottomSheet.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
