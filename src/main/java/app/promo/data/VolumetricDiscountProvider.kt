/*
 * Supplies the whole volumetric discount list on demand, synchronously and without parameters.
 */
package app.promo.data

import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount

interface VolumetricDiscountProvider {
    fun getVolumetricDiscounts(): ArrayList<VolumetricDiscount>
}
