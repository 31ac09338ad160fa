package com.tech.bazaar.agent.ui.product.model

import android.os.Parcelable
import com.tech.bazaar.agent.ui.common.BaseModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One catalogue product as the product lists and the quantity sheet show it, built from a search
 * result by toProductModels. variantId is the basket key: the cart finds a product's line by it.
 * It goes to the quantity sheet in a Bundle, under the key "productModel".
 *
 * source tells where the product was listed ("SEARCH", "CATEGORY" or "RECOMMENDATION").
 * quantity, appliedPromoId and appliedDiscount start empty; the quantity sheet sets the promo
 * from the volumetric slab the agent picks.
 */
@Parcelize
data class ProductModel(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val description: String?,
    val actualPrice: String,
    val discountedPrice: String?,
    val retailPrice: String,
    val variantId: String,
    val vendor: String?,
    val availableStock: Long,
    val uom: String?,
    val salesTaxId: String,
    val purchaseTaxId: String,
    val categoryName: String,
    val categoryId: String,
    val brandId: String,
    val recommendationType: String?,
    val source: String?,
    var isVolumetricDiscountAvailable: Boolean,
    var quantity: Int = 0,
    @JvmField var appliedPromoId: String? = null,
    @JvmField var appliedDiscount: Double = 0.0
) : BaseModel(BaseModel.Type.PRODUCTS), Parcelable {
    /** Set while the quantity sheet warns that the stock is short. */
    @IgnoredOnParcel
    var notifyMe: Boolean = false

    /** The brand the quantity sheet shows under the title: the product's vendor. */
    val brandName: String? get() = vendor
}
