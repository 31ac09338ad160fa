/*
 * Holds the binding for one shop type row and a settable click callback; INITIAL_POSITION is the
 * constant zero.
 */
package app.signup.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractShopTypeBinding
import com.tech.bazaar.agent.ui.signup.model.ShopType

class ShopTypeViewHolder(val binding: AbstractShopTypeBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var onItemClick: ((ShopType, Int) -> Unit)? = null

    companion object {
        const val INITIAL_POSITION = 0
    }


}
