package com.tech.bazaar.agent.ui.quantity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.pricing.PriceRule
import prime.PrimeAgentChecker
import app.promo.data.VolumetricDiscountProvider
import javax.inject.Inject

/**
 * Built by injection; only the Application is passed to AndroidViewModel, so no Activity context
 * is held.
 */
class ProductQuantityViewModel @Inject constructor(
    application: Application,
    private val getVolumetricPromoFromCacheUseCase: VolumetricDiscountProvider,
    private val calculateProductPriceUseCase: PriceRule,
    private val checkIfPrimeAgentUseCase: PrimeAgentChecker,
) : AndroidViewModel(application) {

}
