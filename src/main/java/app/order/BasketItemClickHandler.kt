package app.order

import android.os.Bundle
import com.tech.bazaar.agent.ui.order.model.BasketModel
import com.tech.bazaar.agent.ui.order.view.OrderFragment
import com.tech.bazaar.agent.ui.product.model.ProductModel

class BasketItemClickHandler(
    val fragment: OrderFragment
) : (BasketModel, Int) -> Unit {
    override fun invoke(item: BasketModel, index: Int) {
        // The basket line goes back into a ProductModel so it can go to the quantity sheet as a
        // Parcelable. The fields are read where CartRepository stores them: color holds the brand
        // id, brandName the sales tax id, sellerName the category id, warehouse the unit of sale,
        // shippingMethod the source, coupon the promo id and price the promo discount.
        val productModel = ProductModel(
            id = item.id,
            name = item.title,
            imageUrl = item.imageUrl,
            description = item.description,
            actualPrice = item.actualPrice,
            discountedPrice = item.discountedPrice,
            retailPrice = item.retailPrice,
            variantId = item.variantId,
            vendor = item.vendorName,
            availableStock = item.createdAt,
            uom = item.warehouse,
            salesTaxId = item.brandName.orEmpty(),
            purchaseTaxId = "",
            categoryName = item.categoryName.orEmpty(),
            categoryId = item.sellerName.orEmpty(),
            brandId = item.color.orEmpty(),
            recommendationType = null,
            source = item.shippingMethod,
            isVolumetricDiscountAvailable = false,
            quantity = item.quantity,
            appliedPromoId = item.coupon,
            appliedDiscount = item.price
        )
        // Skips the sheet when it is already added, because showing an added fragment again
        // throws, for example on a fast double tap.
        if (!fragment.productQuantitySheet.isAdded) {
            val bundle = Bundle().apply {
                putParcelable("productModel", productModel)
                // The basket quantity is also passed under its own key.
                putInt("productQuantityFromBasket", productModel.quantity)
            }
            fragment.productQuantitySheet.arguments = bundle
            fragment.productQuantitySheet.show(fragment.parentFragmentManager, fragment.productQuantitySheet.tag)
            fragment.productQuantitySheet.quantityCallback = QuantityActionHandler(fragment)
        }
    }
}
