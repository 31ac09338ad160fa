/*
 * Binds volumetric discount slabs into RecyclerView rows. Each row shows the wallet balance minus
 * that slab's discount, plus the slab quantity. The adapter keeps the selected row index and a
 * click callback. onBindViewHolder copies the callback into each holder and wires a row click that
 * reports the slab and its position. The adapter never changes selectedPosition itself, so the
 * caller must set it and rebind rows to move the highlight.
 */
package app.promo.slabs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.formatPrice
import app.databinding.AbstractBillBinding
import app.util.toDoubleOrZero
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscountSlab

class VolumetricSlabAdapter(
    val walletBalance: Double,
    val slabs: ArrayList<VolumetricDiscountSlab>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The callback is read at bind time, so assigning it later affects only rows bound afterwards.
     */
    var onSlabClick: ((VolumetricDiscountSlab, Int) -> Unit)? = null
    /**
     * NO_POSITION matches no row index, so every row starts unselected.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view is inflated with attachToRoot false, leaving RecyclerView to attach it. In this
        // layout, billAmount, billStatus, billTitle and billDate hold the price, the quantity and
        // their labels.
        val binding: AbstractBillBinding =
            DataBindingUtil.inflate(inflater, R.layout.vh_volumetric_slabs, parent, false, null)
        return VolumetricSlabViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return slabs.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as VolumetricSlabViewHolder
        // For every position below getItemCount, position % slabs.size equals position, so each
        // row maps to its own slab.
        val slab: VolumetricDiscountSlab? = slabs[position % slabs.size]
        val clickCallback = onSlabClick
        val selected = selectedPosition
        viewHolder.onSlabClick = clickCallback
        if (slab != null) {
            val binding = viewHolder.binding
            val priceView = binding.billAmount
            // The discount is read as a number before it is subtracted from walletBalance. The
            // result is formatted by formatPrice behind the "Rs. " prefix.
            priceView.text = "Rs. " + (walletBalance - slab.discount.toDoubleOrZero()).toString().formatPrice()
            val quantityView = binding.billStatus
            quantityView.text = slab.quantity.toString()
            val root = binding.root
            val priceLabelView = binding.billTitle
            val quantityLabelView = binding.billDate
            val container = binding.billRoot
            // Both branches set the background and all four text colours. Recycled holders keep
            // the previous row's styling, so each branch must reset every one of them.
            if (selected == position) {
                container.setBackgroundResource(R.drawable.volumetric_slab_background_active)
                quantityView.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                quantityLabelView.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                priceLabelView.setTextColor(ContextCompat.getColor(root.context, R.color.white))
                priceView.setTextColor(ContextCompat.getColor(root.context, R.color.white))
            } else {
                container.setBackgroundResource(R.drawable.volumetric_slab_background)
                quantityView.setTextColor(ContextCompat.getColor(root.context, R.color.gray_six))
                quantityLabelView.setTextColor(ContextCompat.getColor(root.context, R.color.gray_six))
                priceLabelView.setTextColor(ContextCompat.getColor(root.context, R.color.gray_six))
                priceView.setTextColor(ContextCompat.getColor(root.context, R.color.gray_six))
            }
            // The listener captures the slab and position from this bind, together with the
            // callback read at its start.
            root.setOnClickListener { clickCallback?.invoke(slab, position) }
        }
    }

}
