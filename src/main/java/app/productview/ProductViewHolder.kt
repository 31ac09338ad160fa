/*
 * Holds a product row's binding, an optional cart repository and a coroutine scope; the
 * setDataInRow extension reads the repository to show or hide the row's cart indicator.
 */
package app.productview

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractProductItemBinding
import app.repository.basket.CartRepository
import com.tech.bazaar.agent.ui.product.model.ProductModel
import kotlinx.coroutines.CoroutineScope

class ProductViewHolder(
    val vhProductBinding: AbstractProductItemBinding,
    val cartRepository: CartRepository?,
    val scope: CoroutineScope,
) : RecyclerView.ViewHolder(vhProductBinding.root) {
    /**
     * Null until assigned; this class never calls it.
     */
    var onProductClick: ((ProductModel, Int) -> Unit)? = null

    companion object {
        // The view type ProductListAdapter gives product rows: BaseModel.Type.PRODUCTS.ordinal.
        const val viewType: Int = 0
    }
}
