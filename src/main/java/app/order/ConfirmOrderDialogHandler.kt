/*
 * Shows a cancelable confirm-order dialog whose positive button runs ConfirmOrderAction. The
 * dialog's texts and style travel in a Builder, parceled into the arguments under
 * "arg_generic_data".
 */
package app.order

import android.os.Bundle
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog
import com.tech.bazaar.agent.ui.dialog.DialogLauncher
import com.tech.bazaar.agent.ui.order.view.OrderFragment

class ConfirmOrderDialogHandler(
    val fragment: OrderFragment
) : () -> Unit {
    override fun invoke() {
        val confirmAction = ConfirmOrderAction(fragment)
        val dialogLauncher = fragment.dialogFactory
        val builder = BazaarGeneralDialog.Builder()
        val context = dialogLauncher.appContext
        builder.title = context.getString(R.string.confirm_order)
        builder.message = context.getString(R.string.confirm_message)
        builder.positiveButtonText = context.getString(R.string.order_confirm_btn)
        builder.negativeButtonText = dialogLauncher.resources.getString(R.string.cancel)
        builder.buttonDrawableResId = R.drawable.black_round_corner
        builder.isCancelable = true
        // These click callbacks are static on BazaarGeneralDialog and shared by every instance.
        // Setting them here replaces any callbacks set by RemoveItemDialogHandler, and the
        // negative one is cleared.
        BazaarGeneralDialog.onNegativeClick = null
        BazaarGeneralDialog.onPositiveClick = confirmAction
        val bundle = Bundle()
        bundle.putParcelable("arg_generic_data", builder)
        val dialog = BazaarGeneralDialog()
        dialog.arguments = bundle
        // Shown only if the same dialog is not already added, so repeated taps do not stack
        // dialogs.
        DialogLauncher.showIfNotAdded(dialog, fragment.parentFragmentManager)
    }
}
