package com.tech.bazaar.agent.ui.quantity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.pricing.PriceRule
import app.prime.Predicate
import app.promo.data.VolumetricDiscountProvider
import javax.inject.Inject

/**
 * Built by injection; only the Application is passed to AndroidViewModel, so no Activity context
 * is held.
 */
class ProductQuantityViewModel @Inject constructor(
    application: Application,
    val getVolumetricPromoFromCacheUseCase: VolumetricDiscountProvider,
    private val calculateProductPriceUseCase: PriceRule,
    val checkIfPrimeAgentUseCase: Predicate,
) : AndroidViewModel(application) {

    /**
     * The sheet's total for this quantity. A positive volumetric price is the slab's discount off
     * the base price; 0.0 (no slab) leaves the selling price.
     */
    fun getProductPriceUseCase(
        volumetricPrice: Double,
        basePrice: Double,
        sellingPrice: Double,
        quantity: Int
    ): Double = calculateProductPriceUseCase.computeTotal(volumetricPrice, basePrice, sellingPrice, quantity)
}
