package app.order

import android.os.Bundle
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog
import com.tech.bazaar.agent.ui.order.model.BasketModel
import com.tech.bazaar.agent.ui.order.view.OrderFragment

class RemoveItemDialogHandler(
    val fragment: OrderFragment
) : (BasketModel, Int) -> Unit {
    override fun invoke(item: BasketModel, index: Int) {
        // Removal starts only when the dialog's positive button is pressed.
        val removeAction = RemoveItemObserverAction(fragment, item)
        val dialogLauncher = fragment.dialogLauncher()
        val builder = BazaarGeneralDialog.Builder(0)
        val context = dialogLauncher.context
        builder.title = context.getString(R.string.remove_item)
        builder.message = context.getString(R.string.remove_message)
        builder.positiveText = context.getString(R.string.delete_item)
        builder.negativeText = dialogLauncher.host.getString(R.string.cancel)
        builder.backgroundRes = R.drawable.black_round_corner
        builder.cancelable = true
        // The callbacks are static on BazaarGeneralDialog, so each one is reset before every show;
        // a null negative callback clears one left by an earlier dialog.
        BazaarGeneralDialog.onNegativeClick = null
        BazaarGeneralDialog.onPositiveClick = removeAction
        val bundle = Bundle()
        // The builder goes to the dialog as a Parcelable argument.
        bundle.putParcelable("arg_generic_data", builder)
        val dialog = BazaarGeneralDialog()
        dialog.arguments = bundle
        fragment.dialogLauncher().showDialog(dialog, fragment.parentFragmentManager)
    }
}
