/*
 * Holds one inflated slab row binding and a click-callback slot that VolumetricSlabAdapter refills
 * each time the row is bound.
 */
package app.promo.slabs

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractBillBinding
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscountSlab

class VolumetricSlabViewHolder(val binding: AbstractBillBinding) : RecyclerView.ViewHolder(binding.root) {

    var onSlabClick: ((VolumetricDiscountSlab, Int) -> Unit)? = null

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

}
