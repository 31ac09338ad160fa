/*
 * Binds a paged product list into rows, using PagedListAdapter diffing through DIFF_CALLBACK to
 * decide which rows change as pages load or the list is replaced. Each bind sets background,
 * separator, title, price, stock alerts, image and then click handlers from one ProductModel. Row
 * colors alternate, and listeners go on every row. getItem can return null for positions not yet
 * loaded, which is why every item access here is null-safe.
 */
package app.ui.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.paging.PagedListAdapter as ItemDiffAdapter
import coil.ImageLoader
import app.core.formatPrice
import app.databinding.AbstractProductItemBinding
import app.productview.ProductClickListener
import app.productview.ProductLongClickListener
import app.productview.ProductViewHolder
import app.productview.setDataInRow
import app.repository.basket.CartRepository
import app.ui.setVisible
import app.ui.show
import coil.load
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.ui.product.model.ProductModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProductListAdapter(
        imageLoader: ImageLoader?,
        private val eventHandler: CartRepository?,
        private val scope: CoroutineScope
) : ItemDiffAdapter<ProductModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var itemClickListener: ((ProductModel, Int) -> Unit)? = null

    /**
     * View type is the ordinal of the item's type, or 0 for a null item; onCreateViewHolder builds
     * the same ProductViewHolder for every view type.
     */
    override fun getItemViewType(position: Int) = getItem(position)?.type?.ordinal ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = with(holder as ProductViewHolder) viewHolder@{
        val item = getItem(position)
        onProductClick = itemClickListener
        val clickListener: ((ProductModel, Int) -> Unit)? = itemClickListener
        // Rows alternate white at even positions and light gray at odd ones, so position 3 is
        // gray. The next check overrides both with light orange when stock is zero or below, or
        // the item is null.
        var backgroundColor = if (position % 2 == 0) R.color.white else R.color.light_gray_bg
        if ((item?.availableStock ?: 0L) <= 0L) {
            backgroundColor = R.color.orange_background_light
        }
        with(vhProductBinding) {
            rootLayout.setBackgroundColor(ContextCompat.getColor(AppApplication.appContext, backgroundColor))
            if (position == 0) {
                viewSeparator.visibility = View.GONE
            } else {
                viewSeparator.visibility = View.VISIBLE
            }
            item?.let {
                titleText.text = it.name
                if (!it.discountedPrice.isNullOrEmpty() && it.discountedPrice != "0.0") {
                    price.text = root.context.getString(R.string.currency) + " " + it.discountedPrice.formatPrice()
                } else {
                    price.text = root.context.getString(R.string.currency) + " " + it.actualPrice.formatPrice()
                }
                volumetricDiscountPromo.visibility = if (it.isVolumetricDiscountAvailable) View.VISIBLE else View.INVISIBLE
                // setDataInRow fills the rest of the row in a coroutine on the holder's scope,
                // after this bind returns.
                this@viewHolder.scope?.launch { this@viewHolder.setDataInRow(it) }

                val isEmptyStockType = it.availableStock <= 0L

                imageAlertBar.setVisible(isEmptyStockType)
                itemAlertText.setVisible(isEmptyStockType)
                price.setVisible(!isEmptyStockType)
            }
            shimmerViewContainer.visibility = View.GONE
            with(subProductImage) {
                show()
                if (!item?.imageUrl.isNullOrEmpty() && item?.imageUrl != "null")
                    load(item?.imageUrl)
                else
                    load(R.drawable.product_placeholder)
            }

            // Click and long-click listeners are set on every row, including out-of-stock and
            // null-item rows, and are replaced on each bind.
            ProductClickListener(item, clickListener, position).also { listener ->
                rootLayout.setOnClickListener(listener)
                rootLayout.setOnLongClickListener(ProductLongClickListener(clickListener, item, position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            ProductViewHolder(AbstractProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), eventHandler, scope)

    companion object {

        private val DIFF_CALLBACK: DiffUtil.ItemCallback<ProductModel> = object : DiffUtil.ItemCallback<ProductModel>() {

            // Content equality uses ProductModel equals; when it returns false, the row is
            // rebound.
            override fun areContentsTheSame(oldConcert: ProductModel, newConcert: ProductModel): Boolean =
                    oldConcert == newConcert

            // Two entries count as the same item when their type matches, so DiffUtil pairs old
            // and new products of one type whatever their other fields.
            override fun areItemsTheSame(oldConcert: ProductModel, newConcert: ProductModel): Boolean {
                return oldConcert.type == newConcert.type
            }
        }
    }
}
