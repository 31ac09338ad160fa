/*
 * Handles a tap on a volumetric discount slab. It marks the tapped position as selected in the
 * owner's adapter and writes that slab's quantity into the quantity input.
 */
package app.promo.slabs

import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscountSlab

class VolumetricSlabSelectedHandler(private val owner: ProductQuantitySheet) : (VolumetricDiscountSlab, Int) -> Unit {


    override fun invoke(slab: VolumetricDiscountSlab, position: Int) {
        owner.adapter.apply {
            selectedPosition = position
            notifyDataSetChanged()
        }
        // If a QuantityTextWatcher is attached to this input, setting the text makes it recompute
        // the slab selection and totals.
        owner.binding.quantityInput.setText(slab.quantity.toString())
    }
}
