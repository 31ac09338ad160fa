/*
 * Recomputes the product quantity sheet's state on each text change. It reads the quantity input,
 * treating empty text as "0", and syncs the counter and the action button. For prime agents, it
 * picks the matching volumetric slab. Finally it refreshes the total price and the quantity state.
 */
package app.promo.slabs

import android.text.Editable
import android.text.TextWatcher
import app.format.DurationFormatter
import app.promo.comparator.VolumetricSlabComparator

class QuantityTextWatcher(private val owner: ProductQuantitySheet) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val quantity = if (this.owner.binding.quantityInput.text.toString().isNotEmpty()) {
            this.owner.binding.quantityInput.text.toString()
        } else {
            "0"
        }

        // Text that is not a valid Long, such as letters or an overflowing number, sets the
        // counter to 0.
        owner.counterHandler?.currentNumber = try {
            quantity.toLong()
        } catch (e: NumberFormatException) { 0 }

        // The action button is enabled only when the parsed amount is above zero, so "0" and empty
        // input disable it.
        owner.updateActionButton(DurationFormatter.parseDouble(quantity) > 0)

        if (owner.viewModel.checkIfPrimeAgentUseCase() && owner.product?.isVolumetricDiscountAvailable == true) {
            val list = owner.volumetricDiscount?.discountSlab?.toMutableList()
            val value = quantity.toIntOrNull() ?: 0
            // Only a copy is sorted, so the original discountSlab order, which adapter positions
            // follow, stays unchanged.
            if (list != null && list.size > 1) {
                list.sortWith(VolumetricSlabComparator())
            }
            // First slab in sorted order whose quantity the entered amount reaches
            owner.volumetricSlab = list?.firstOrNull { value >= it.quantity }
            // The index comes from the unsorted list. When no slab is reached, indexOf gives -1
            // and the adapter shows no selection.
            val indexOf = owner.volumetricDiscount?.discountSlab?.indexOf(owner.volumetricSlab) ?: -1
            owner.adapter.apply {
                selectedPosition = indexOf
                notifyDataSetChanged()
            }
        }

        owner.updateTotalPrice(quantity)
        owner.updateQuantityState(quantity.toLong())
    }
    override fun afterTextChanged(s: Editable?) {}
}
