/*
 * Shows BasketModel items in a RecyclerView. Every position gets a BasketViewHolder inflated from
 * the same layout, so the view type values differ while the layout stays the same.
 */
package ui.order

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket.ui2.BasketViewHolder
import app.databinding.VhBasketBinding
import com.tech.bazaar.agent.ui.order.model.BasketModel

class BasketAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = arrayListOf<BasketModel>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The view type is the item type's ordinal, falling back to 0 when type is null.
        return items[position]?.type?.ordinal ?: 0
    }

    /**
     * The cast holds because onCreateViewHolder creates only BasketViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BasketViewHolder).bind(items[position] , position = position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = VhBasketBinding.inflate(layoutInflater, parent, false)
        return BasketViewHolder(binding)
    }
}
