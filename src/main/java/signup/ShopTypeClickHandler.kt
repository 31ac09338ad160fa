/*
 * Keeps one checked row in the bottom sheet list. A click unchecks the previous row, checks the
 * clicked one and refreshes both. It then saves the position and reports the chosen type.
 */
package signup

import com.tech.bazaar.agent.ui.signup.model.ShopType

/** Listener to update recycler item view if received any clicks */
class ShopTypeClickHandler(
    private val bottomSheet: ShopTypeBottomSheet
) : (ShopType, Int) -> Unit {

    override fun invoke(data: ShopType, position: Int) {
        with(bottomSheet) {
            with(adapter) {
                val checkedItem = (items as List<ShopType>).firstOrNull { it.isChecked }
                checkedItem?.let {
                    it.isChecked = false
                    // selectedPosition must still hold the old row here; it is updated only
                    // afterwards.
                    notifyItemChanged(selectedPosition, it)
                }
                data.isChecked = true
                notifyItemChanged(position, data)
            }
            selectedPosition = position
            onShopTypeSelected?.invoke(data)
        }
    }
}
