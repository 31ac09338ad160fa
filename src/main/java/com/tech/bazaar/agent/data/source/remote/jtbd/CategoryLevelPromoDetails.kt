package com.tech.bazaar.agent.data.source.remote.jtbd

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import promo.PromoDiscountUnit
import promo.PromoType

/**
 * Category-level promotion details.
 *
 * @property promoId The identifier of the promotion.
 * @property promoType The type of the promotion.
 * @property categoryLevelPromoSlab The promotion slab with its discount details.
 *
 * @see PromoType
 * @see CategoryLevelPromoSlab
 */
@JsonClass(generateAdapter = true)
public data class CategoryLevelPromoDetails(
  @Json(name = "promoId")
  public val promoId: String,
  @Json(name = "promoType")
  public val promoType: PromoType,
  @Json(name = "categoryLevelPromoSlab")
  public val categoryLevelPromoSlab: CategoryLevelPromoSlab,
) {
  /**
   * Absent "discountUnit" falls back to ABSOLUTE and absent "discountCap" falls back to 0.0.
   * "amount" stays a string while "discount" is a Double.
   */
  @JsonClass(generateAdapter = true)
  public data class CategoryLevelPromoSlab(
    @Json(name = "amount")
    val amount: String,
    @Json(name = "discount")
    val discount: Double,
    @Json(name = "discountUnit")
    val discountUnit: PromoDiscountUnit = PromoDiscountUnit.ABSOLUTE,
    @Json(name = "discountCap")
    val discountCap: Double = 0.0,
  )
}
