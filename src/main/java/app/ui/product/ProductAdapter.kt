/*
 * Binds a whole in-memory product list into rows shown by RecommendedProductViewHolder, built with
 * the cart repository and coroutine scope from the constructor. submitList replaces the list, and
 * each bind then sets background, separator, title, price, stock alerts, image and click handlers
 * from one ProductModel. itemClickListener is read at bind time, so rows bound before it is set
 * keep the old value until they are rebound.
 */
package app.ui.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import app.core.formatPrice
import app.databinding.AbstractProductItemBinding
import app.productview.ProductClickListener
import app.productview.ProductLongClickListener
import app.productview.RecommendedProductViewHolder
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

class ProductAdapter(private val scope: CoroutineScope, imageLoader: ImageLoader?, private val eventHandler: CartRepository?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ((ProductModel, Int) -> Unit)? = null

    private val items: ArrayList<ProductModel> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * Drops all old items and redraws every row, with no per-item diffing.
     */
    fun submitList(list: List<ProductModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int): Unit = with(holder as RecommendedProductViewHolder) viewHolder@{
        val item: ProductModel? = items[position]
        onProductClick = itemClickListener
        val clickListener: ((ProductModel, Int) -> Unit)? = itemClickListener
        // Stock at or below zero, or a null item, gives light orange, else white; the color is set
        // on every bind because recycled views keep their old colors.
        val backgroundColor = if ((item?.availableStock ?: 0L) <= 0L) {
            R.color.orange_background_light
        } else R.color.white
        with(vhProductBinding) {
            rootLayout.setBackgroundColor(ContextCompat.getColor(AppApplication.appContext, backgroundColor))


            // Only the first row hides its separator; the else branch restores it on rows recycled
            // from position 0.
            if (position == 0) {
                viewSeparator.visibility = View.GONE
            } else {
                viewSeparator.visibility = View.VISIBLE
            }
            item?.let {
                titleText.text = it.name
                // Shows the discounted price unless it is null, empty or exactly "0.0", else the
                // actual price, each after the currency string and a space.
                if (!it.discountedPrice.isNullOrEmpty() && it.discountedPrice != "0.0") {
                    price.text = itemView.context.getString(R.string.currency) + " " + it.discountedPrice.formatPrice()
                } else {
                    price.text = itemView.context.getString(R.string.currency) + " " + it.actualPrice.formatPrice()
                }
                // setDataInRow runs later, in a coroutine on the holder's scope, after this bind
                // returns.
                this@viewHolder.scope?.launch { this@viewHolder.setDataInRow(it) }
                volumetricDiscountPromo.visibility = if (it.isVolumetricDiscountAvailable) View.VISIBLE else View.INVISIBLE
                val isEmptyStockType = it.availableStock <= 0L
                imageAlertBar.setVisible(isEmptyStockType)
                itemAlertText.setVisible(isEmptyStockType)
                price.setVisible(!isEmptyStockType)
            }
            shimmerViewContainer.visibility = View.GONE
            subProductImage.run {
                show()
                // A null or empty URL, or the literal text "null", loads the placeholder drawable
                // instead.
                if (!item?.imageUrl.isNullOrEmpty() && item?.imageUrl != "null")
                    load(item?.imageUrl)
                else
                    load(R.drawable.product_placeholder)

            }
            // Only in-stock rows get click handlers; other rows clear both, so a recycled view
            // drops an earlier product's listener.
            if ((item?.availableStock ?: 0L) > 0L) {
                with(rootLayout) {
                    setOnClickListener(ProductClickListener(clickListener, item, position, 1))
                    setOnLongClickListener(ProductLongClickListener(clickListener, item, position))
                }
            } else {
                with(rootLayout) {
                    setOnClickListener(null)
                    setOnLongClickListener(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            RecommendedProductViewHolder(AbstractProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), eventHandler, scope)
}
