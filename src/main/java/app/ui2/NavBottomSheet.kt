/*
 * Base bottom-sheet dialog fragment whose theme, dialog creation and show() are final for
 * subclasses. The dialog opens fully expanded and skips the collapsed state. show() returns early
 * when the fragment is already added, so a second call does not add it twice.
 */
package app.ui2

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tech.bazaar.agent.R

open class NavBottomSheet : BottomSheetDialogFragment() {

    final override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        return dialog.apply {
            // Runs each time the dialog is shown; if design_bottom_sheet is not found, the
            // behavior is left unchanged.
            setOnShowListener { dialogVal ->
                (dialogVal as Dialog?)?.findViewById<FrameLayout?>(
                    com.tech.bazaar.agent.R.id.design_bottom_sheet
                )?.let { bottomSheet ->
                    BottomSheetBehavior.from(bottomSheet).apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        // With skipCollapsed set, dragging down dismisses the sheet instead of
                        // stopping at the peek height.
                        skipCollapsed = true
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findNavController throws IllegalStateException when no NavController is reachable from
        // this fragment.
        val navController = NavHostFragment.findNavController(this)
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        if (this.isAdded) {
            // The dialog is already added to a FragmentManager
            return
        }
        super.show(manager, tag)
    }

    companion object {
        const val zero = 0
    }
}
