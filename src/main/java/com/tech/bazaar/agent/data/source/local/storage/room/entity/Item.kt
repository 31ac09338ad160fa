/*
 * Room maps each Item to one row of the Item table, naming each column through @ColumnInfo, and
 * every property is a mutable @JvmField so the database layer reads and writes plain fields.
 * Counts are numbers (promoDiscount a Double, availableStock a Long) while all prices are strings,
 * and variantId and actualPrice are the only strings that may not be null. The key and both
 * timestamps are body properties, so the data class's equals, hashCode, toString and copy see only
 * the constructor values.
 */
package com.tech.bazaar.agent.data.source.local.storage.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * One basket line, stored in the Item table. The constructor takes the numbers first, then the
 * strings, then the two flags; id and both dates are set apart from it, as the DAO reads them.
 */
@Entity(tableName = "Item")
data class Item(
    @JvmField @ColumnInfo(name = "promo_discount") var promoDiscount: Double,
    @JvmField @ColumnInfo(name = "quantity") var quantity: Int,
    @JvmField @ColumnInfo(name = "available_stock") var availableStock: Long,
    @JvmField @ColumnInfo(name = "product_id") var productId: String?,
    @JvmField @ColumnInfo(name = "variant_id") var variantId: String,
    @JvmField @ColumnInfo(name = "title") var title: String?,
    @JvmField @ColumnInfo(name = "image_url") var imageUrl: String?,
    @JvmField @ColumnInfo(name = "description") var description: String?,
    @JvmField @ColumnInfo(name = "actual_price") var actualPrice: String,
    @JvmField @ColumnInfo(name = "discounted_price") var discountedPrice: String?,
    @JvmField @ColumnInfo(name = "vendor") var vendor: String?,
    @JvmField @ColumnInfo(name = "retail_price") var retailPrice: String?,
    @JvmField @ColumnInfo(name = "brand_id") var brandId: String?,
    @JvmField @ColumnInfo(name = "uom_sale") var uomSale: String?,
    @JvmField @ColumnInfo(name = "sales_tax_id") var salesTaxId: String?,
    @JvmField @ColumnInfo(name = "purchase_tax_id") var purchaseTaxId: String?,
    @JvmField @ColumnInfo(name = "category_id") var categoryId: String?,
    @JvmField @ColumnInfo(name = "category_name") var categoryName: String?,
    @JvmField @ColumnInfo(name = "booked_at") var bookedAt: String?,
    @JvmField @ColumnInfo(name = "source") var source: String?,
    @JvmField @ColumnInfo(name = "recommendation_type") var recommendationType: String?,
    @JvmField @ColumnInfo(name = "promo_id") var promoId: String?,
    @JvmField @ColumnInfo(name = "customer_id") var customerId: String?,
    @JvmField @ColumnInfo(name = "is_product_review_required") var isProductReviewRequired: Boolean,
    @JvmField @ColumnInfo(name = "can_proceed_order") var canProceedToOrder: Boolean
) {
    // A random UUID string is drawn for each new instance, so copy() yields an Item with a
    // different key, which the table treats as another row.
    @JvmField
    @PrimaryKey
    @ColumnInfo(name = "id")
    var uuid: String = UUID.randomUUID().toString()

    // Set to the moment of construction; copy() resets it as well.
    @JvmField
    @ColumnInfo(name = "created_at")
    var createdAt: Date = Date()

    // Also taken at construction; nothing in this class moves it forward when other fields change.
    @JvmField
    @ColumnInfo(name = "updated_at")
    var updatedAt: Date = Date()
}
