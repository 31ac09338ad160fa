/*
 * Delegates straight to the store's loadVolumetricDiscounts with no caching or conversion, so each
 * call reaches the store.
 */
package app.promo.data

import app.promo.VolumetricDiscountStore as PromoDataSource
import com.tech.bazaar.agent.domain.usecase.promo.volumetric.output.VolumetricDiscount

class VolumetricDiscountProviderImpl(private val repository: PromoDataSource): VolumetricDiscountProvider {

    override fun getVolumetricDiscounts(): ArrayList<VolumetricDiscount> {
        return repository.loadVolumetricDiscounts()
    }
}
