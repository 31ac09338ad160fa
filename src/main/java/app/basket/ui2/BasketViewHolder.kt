/*
 * Renders one basket row in a RecyclerView. bind hides the separator on the first row and tints
 * the background, quantity and price orange with an alert line when the item is selected. It
 * computes the row total through DefaultPriceRule and loads the product image with Coil. Finally
 * it attaches a click and a long-click listener that carry the given callbacks, model and
 * position. Default text colours are captured once at construction, so a recycled holder can undo
 * the selected styling when it is bound to an unselected item.
 */
package app.basket.ui2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VhBasketBinding
import app.pricing.DefaultPriceRule
import app.ui.setVisible
import app.ui.show
import app.core.formatPrice
import app.util.toDoubleOrZero
import coil.imageLoader
import coil.request.ImageRequest
import com.tech.bazaar.agent.R
import com.tech.bazaar.agent.app.AppApplication
import com.tech.bazaar.agent.ui.order.model.BasketModel
import app.listeners.ModelClickListener

class BasketViewHolder(
    private val binding: VhBasketBinding,
) : RecyclerView.ViewHolder(binding.root) {
    private val priceCalculator = DefaultPriceRule()
    /**
     * Captured before any bind changes them, so an unselected row can restore the original colour
     * state after the same holder showed a selected item in orange.
     */
    private val defaultQuantityColors = binding.quantity.textColors
    private val defaultPriceColors = binding.price.textColors
    var onQuantityChanged: ((BasketModel, Int) -> Unit)? = null
    var onRemove: ((BasketModel, Int) -> Unit)? = null
    companion object {
        const val viewType: Int = 0
    }
    fun bind(
        model: BasketModel?,
        position: Int,
        onQuantityChanged: ((BasketModel, Int) -> Unit)? = null,
        onRemove: ((BasketModel, Int) -> Unit)? = null,
    ) {
        // The fields are updated here, but the listeners attached below use the parameters
        // directly.
        this.onQuantityChanged = onQuantityChanged
        this.onRemove = onRemove
        // Only the first row drops its separator; every other row shows it.
        if (position == 0) {
            binding.viewSeparator.visibility = View.GONE
        } else {
            binding.viewSeparator.visibility = View.VISIBLE
        }
        val backgroundRes = if (model != null && model.isSelected) {
            R.color.orange_background_light
        } else {
            R.color.white
        }
        with(binding) {
            itemContainer.setBackgroundColor(
                ContextCompat.getColor(
                    AppApplication.AppContextHolder.getAppContext(),
                    backgroundRes
                )
            )
            titleText.text = model?.title
            // A null model or quantity counts as 0, so the quantity view shows only for a positive
            // count.
            quantity.setVisible((model?.quantity ?: 0) > 0)
            quantity.text = model?.quantity.toString()
            // The !! throws if model is null, and past this check model is smart-cast to non-null,
            // so later lines use it without ?.
            if (model?.isSelected!!) {
                quantity.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            AppApplication.AppContextHolder.getAppContext(),
                            R.color.orange
                        )
                    )
                }
                price.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            AppApplication.AppContextHolder.getAppContext(),
                            R.color.orange
                        )
                    )
                }
                imageAlertBar.show()
                itemAlertText.show()
                // A positive createdAt is formatted into the alert text as its string form; zero
                // or negative shows the unavailable message instead.
                if (model.createdAt > 0L) {
                    itemAlertText.text = itemView.context.getString(
                        R.string.quantity_alert_text,
                        model.createdAt.toString()
                    )
                } else {
                    itemAlertText.text =
                        itemView.context.getString(R.string.item_unavailable)
                }
            } else {
                // Restores the colours captured at construction, undoing the orange tint a
                // previous selected bind may have left.
                quantity.setTextColor(defaultQuantityColors)
                price.setTextColor(defaultPriceColors)
                imageAlertBar.setVisible(false)
                itemAlertText.setVisible(false)
            }

            val totalPrice = priceCalculator.computeTotal(
                model.price,
                basePrice = model.actualPrice.toDoubleOrZero(),
                discountedPrice = model.discountedPrice.toDoubleOrZero(),
                model.quantity
            )
            // The result is the currency label, a space, then the total passed through formatPrice
            // as a string.
            price.text = "${itemView.context.getString(R.string.currency)} ${totalPrice.toString().formatPrice()}"
            shimmerViewContainer.visibility = View.GONE
            subProductImage.show()

          val fileName = model.description

            val imageLoader = subProductImage.context.imageLoader
            val request = ImageRequest.Builder(subProductImage.context)
                .apply {
                    // An empty description, a null one, or the literal text "null" falls back to
                    // the bundled placeholder drawable.
                    if (!fileName.isNullOrEmpty() && fileName != "null") {
                        data(fileName)
                    } else {
                        data(R.drawable.product_placeholder)
                    }
                    target(subProductImage)
                }
                .build()
            // The load runs asynchronously, and Coil writes the result into subProductImage when
            // it finishes.
            imageLoader.enqueue(request)
            // The click listener receives the onQuantityChanged parameter, the model, the position
            // and the constant 1.
            itemContainer.setOnClickListener(
                ModelClickListener(
                    onQuantityChanged,
                    model,
                    position,
                    1
                )
            )
            itemContainer.setOnLongClickListener(
                BasketLongClickListener(
                    onRemove,
                    model,
                    position
                )
            )
        }
    }
}
