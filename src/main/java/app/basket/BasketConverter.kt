/*
 * Converts basket rows into order item models and product search results into display product
 * models, building each new list in input order. Each basket row gets the tax entry whose id
 * matches its brandName. Products with a zero actual price are dropped, and the rest are flagged
 * when a volumetric discount targets their variant.
 */
package app.basket

import com.tech.bazaar.agent.data.source.remote.product.ItemModel
import com.tech.bazaar.agent.data.source.remote.product.ProductSearchModel
import com.tech.bazaar.agent.data.source.remote.product.TaxModel
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount
import com.tech.bazaar.agent.ui.order.model.BasketModel
import com.tech.bazaar.agent.ui.product.model.ProductModel
import java.math.BigDecimal

fun List<BasketModel>.toItemModels(taxList: ArrayList<TaxModel>): ArrayList<ItemModel> {
    val items = arrayListOf<ItemModel>()
    forEach {
        // The !! throws NullPointerException when a row has no brandName, which aborts the whole
        // conversion, not just that row.
        val brandName = it.brandName!!
        // The first TaxModel whose id equals the brandName wins; with no match the item gets a
        // null tax.
        val taxs = taxList.firstOrNull {  taxModel->
            taxModel.id.equals(brandName)
        }
        // Fields move into differently named slots, for example color into brandId, warehouse into
        // uomSale and sellerName into categoryId. The tag is set after construction and falls back
        // to an empty string when shippingMethod is null.
        items.add(
            ItemModel(
                id = it.id,
                variantId = it.variantId,
                name = it.title,
                unitPrice = it.discountedPrice,
                originalPrice = it.actualPrice,
                quantity = it.quantity,
                brandId = it.color,
                tax = taxs,
                uomSale = it.warehouse,
                categoryId = it.sellerName,
                promoId = it.coupon
            ).also{ model->
            model.tag =it.shippingMethod ?: ""
        }
        )
    }
    return items
}

fun List<ProductSearchModel>.toProductModels(
    brandName: String?,
    volumetricDiscount : ArrayList<VolumetricDiscount>
): ArrayList<ProductModel> {
    val products: ArrayList<ProductModel> = arrayListOf()
    forEach {
        // Non-numeric prices throw NumberFormatException. Only a price exactly equal to zero
        // drops the product.
        if (BigDecimal(it.actualPrice).signum() == 0) {
            return@forEach
        }
        // Only whether a matching discount exists is recorded, not the discount itself.
        val volumetricDiscountAvailable =  volumetricDiscount.firstOrNull { vd ->
            vd.payload?.variantId == it.variantId
        } != null

        // A null retailPrice becomes "0" and null tax ids become empty strings. The brandName
        // argument is stored as source on every product.
        products.add(
            ProductModel(
                id = it.id,
                name = it.title,
                imageUrl = it.imageUrl,
                description = it.description,
                actualPrice = it.actualPrice,
                discountedPrice = it.discountedPrice,
                retailPrice = it.retailPrice?:"0",
                variantId = it.variantId,
                vendor = it.vendor,
                availableStock = it.availableStock,
                uom = it.uomSale,
                salesTaxId = it.salesTaxId ?: "",
                purchaseTaxId = it.purchaseTaxId ?: "",
                categoryName = it.categoryName,
                categoryId = it.categoryId,
                brandId = it.brandId,
                recommendationType = it.recommendationType,
                source = brandName,
                isVolumetricDiscountAvailable = volumetricDiscountAvailable
            )
        )
    }
    return products
}
