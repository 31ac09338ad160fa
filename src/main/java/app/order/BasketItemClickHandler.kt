package app.order

import android.os.Bundle
import com.tech.bazaar.agent.ui.order.model.BasketModel
import com.tech.bazaar.agent.ui.order.view.OrderFragment
import com.tech.bazaar.agent.ui.product.model.ProductModel

class BasketItemClickHandler(
    val fragment: OrderFragment
) : (BasketModel, Int) -> Unit {
    override fun invoke(item: BasketModel, index: Int) {
        // Every basket field is copied into a ProductModel so it can go to the quantity sheet as a
        // Parcelable.
        val productModel = ProductModel(
            productId = item.id,
            title = item.title,
            description = item.description,
            productImage = item.imageUrl,
            actualPrice = item.actualPrice,
            discountedPrice = item.discountedPrice,
            retailPrice = item.retailPrice,
            variantId = item.variantId,
            sku = item.sku,
            quantity = item.quantity,
            createdAt = item.createdAt,
            isSelected = item.isSelected,
            color = item.color,
            brandName = item.brandName,
            categoryName = item.categoryName,
            vendorName = item.vendorName,
            sellerName = item.sellerName,
            warehouse = item.warehouse,
            shippingMethod = item.shippingMethod,
            note = item.note,
            coupon = item.coupon,
            price = item.price
        )
        // Skips the sheet when it is already added, because showing an added fragment again
        // throws, for example on a fast double tap.
        if (!fragment.quantitySheet.isAdded) {
            val bundle = Bundle().apply {
                putParcelable("productModel", productModel)
                // The basket quantity is also passed under its own key.
                putInt("productQuantityFromBasket", productModel.quantity)
            }
            fragment.quantitySheet.arguments = bundle
            fragment.quantitySheet.show(fragment.parentFragmentManager, fragment.quantitySheet.tag)
            fragment.quantitySheet.quantityCallback = QuantityActionHandler(fragment)
        }
    }
}
