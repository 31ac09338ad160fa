/*
 * Reacts to a bottom sheet dialog being shown by finding the Material sheet container and
 * adjusting its behavior according to an integer kind chosen by the fragment that builds the
 * dialog. Kinds 0 and 1 open the sheet fully, and any other kind only asks the sheet to lay out
 * again.
 */
package app.login.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import app.promo.slabs.ProductQuantitySheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tech.bazaar.agent.R
import signup.ShopTypeBottomSheet

class BottomSheetShowListener(
    private val owner: BottomSheetDialogFragment,
    private val dialogKind: Int          /* 0 = OTP picker, 1 = product quantity, else shop type */
) : DialogInterface.OnShowListener {

    /**
     * Runs once the dialog is on screen, when the sheet view exists and BottomSheetBehavior.from
     * can find its behavior.
     */
    override fun onShow(di: DialogInterface) {
        when (dialogKind) {

            /* OTP picker: expand the sheet fully */
            0 -> {
                // The cast throws ClassCastException if the owner's type does not match the kind,
                // so each kind must be paired with its own fragment type.
                val frag  = owner as OtpPickerBottomSheetFragment
                val sheet = (di as BottomSheetDialog).findViewById<FrameLayout>(
                    R.id.design_bottom_sheet)
                // If the dialog has no view with the design_bottom_sheet id, nothing happens.
                sheet?.let {
                    BottomSheetBehavior.from(it).apply {
                        // Assigning the same params back makes the view request a new layout.
                        it.layoutParams = it.layoutParams
                        state           = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }

            /* Product quantity sheet: expand the sheet fully */
            1 -> {
                val frag  = owner as ProductQuantitySheet
                val sheet = (di as BottomSheetDialog).findViewById<FrameLayout>(
                    R.id.design_bottom_sheet)
                sheet?.let {
                    BottomSheetBehavior.from(it).apply {
                        it.layoutParams = it.layoutParams
                        state           = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }

            /* Shop type sheet: only re-applies the layout params */
            else -> {
                val frag  = owner as ShopTypeBottomSheet
                val sheet = (di as BottomSheetDialog).findViewById<FrameLayout>(
                    R.id.design_bottom_sheet)
                sheet?.let {
                    BottomSheetBehavior.from(it).apply {
                        it.layoutParams = it.layoutParams
                    }
                }
            }
        }
    }
}
