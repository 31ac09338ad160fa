package app.order

import android.os.Bundle
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog
import com.tech.bazaar.agent.ui.order.view.OrderFragment

class ConfirmOrderDialogHandler(
    val fragment: OrderFragment
) : () -> Unit {
    override fun invoke() {
        // The balance check runs only from the dialog's positive button.
        val confirmAction = ConfirmOrderAction(fragment)
        val dialogLauncher = fragment.dialogLauncher()
        val builder = BazaarGeneralDialog.Builder(0)
        val context = dialogLauncher.context
        builder.title = context.getString(R.string.confirm_order)
        builder.message = context.getString(R.string.confirm_message)
        builder.positiveText = context.getString(R.string.order_confirm_btn)
        builder.negativeText = dialogLauncher.host.getString(R.string.cancel)
        builder.backgroundRes = R.drawable.black_round_corner
        builder.cancelable = true
        // The callbacks are static and shared, so they are set right before the show; the null
        // negative callback removes one left by another dialog.
        BazaarGeneralDialog.onNegativeClick = null
        BazaarGeneralDialog.onPositiveClick = confirmAction
        val bundle = Bundle()
        // The builder goes to the dialog as a Parcelable under "arg_generic_data".
        bundle.putParcelable("arg_generic_data", builder)
        val dialog = BazaarGeneralDialog()
        dialog.arguments = bundle
        fragment.dialogLauncher().showDialog(dialog, fragment.parentFragmentManager)
    }
}
