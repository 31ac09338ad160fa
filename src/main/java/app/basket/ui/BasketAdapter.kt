/*
 * Shows basket entries in a RecyclerView, giving every row the same basket layout and handing each
 * entry, its position and both quantity callbacks to BasketViewHolder, which does the binding.
 */
package app.basket.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.ui2.BasketViewHolder
import coil.ImageLoader
import app.databinding.VhBasketBinding
import com.tech.bazaar.agent.ui.order.model.BasketModel

// The image loader is accepted but not used by this adapter.
class BasketAdapter(imageLoader: ImageLoader) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both callbacks are read at bind time, so a value set later reaches only rows bound after it.
     */
    var onIncrease: ((BasketModel, Int) -> Unit)? = null
    var onDecrease: ((BasketModel, Int) -> Unit)? = null
    var baskets = ArrayList<BasketModel>()

    override fun getItemCount(): Int = baskets.size

    /**
     * This is the type's enum ordinal, or 0 when the type is null, but every view type still gets
     * the same holder.
     */
    override fun getItemViewType(position: Int): Int = baskets[position]?.type
        ?.ordinal ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a BasketViewHolder.
        val viewHolder = holder as BasketViewHolder
        val basket = baskets[position]

        viewHolder.bind(basket, position, onIncrease, onDecrease)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return BasketViewHolder(
            VhBasketBinding.inflate(
                layoutInflater, parent, false
            )
        )
    }
}
