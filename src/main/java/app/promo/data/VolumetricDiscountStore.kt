/*
 * Persists a full list of volumetric discounts through a single save call.
 */
package app.promo.data

import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount

interface VolumetricDiscountStore {
    fun saveVolumetricDiscounts(volumetricDiscounts: ArrayList<VolumetricDiscount>)
}
