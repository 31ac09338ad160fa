/*
 * Asks for confirmation before removing a basket item. The dialog is built like the confirm-order
 * dialog, with remove texts. Its positive button runs RemoveItemObserverAction for the tapped
 * item.
 */
package app.order

import android.os.Bundle
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.ui.dialog.BazaarGeneralDialog
import com.tech.bazaar.agent.ui.dialog.DialogLauncher
import com.tech.bazaar.agent.ui.order.model.BasketModel
import com.tech.bazaar.agent.ui.order.view.OrderFragment

class RemoveItemDialogHandler(
    val fragment: OrderFragment
) : (BasketModel, Int) -> Unit {
    override fun invoke(item: BasketModel, index: Int) {
        // The item is captured now; its variantId is used only once the user confirms.
        val removeAction = RemoveItemObserverAction(fragment, item)
        val dialogLauncher = fragment.dialogFactory
        val builder = BazaarGeneralDialog.Builder()
        val context = dialogLauncher.appContext
        builder.title = context.getString(R.string.remove_item)
        builder.message = context.getString(R.string.remove_message)
        builder.positiveButtonText = context.getString(R.string.delete_item)
        builder.negativeButtonText = dialogLauncher.resources.getString(R.string.cancel)
        builder.buttonDrawableResId = R.drawable.black_round_corner
        builder.isCancelable = true
        // The shared static callbacks are overwritten on every tap, so only the latest item's
        // removal is wired to the button.
        BazaarGeneralDialog.onNegativeClick = null
        BazaarGeneralDialog.onPositiveClick = removeAction
        val bundle = Bundle()
        bundle.putParcelable("arg_generic_data", builder)
        val dialog = BazaarGeneralDialog()
        dialog.arguments = bundle
        DialogLauncher.showIfNotAdded(dialog, fragment.parentFragmentManager)
    }
}
