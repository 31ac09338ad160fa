package com.tech.bazaar.agent.ui.home.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.bootstrap.fetchGarveNix as fetchGarveNixCoroutine
import app.bootstrap.fetchVolumetricPromos as fetchVolumetricPromosCoroutine
import app.agent.analytics.AgentEventTracker
import app.garvenix.state.GarveNixState
import app.prime.Predicate
import app.promo.data.PromoRepository
import app.promo.data.VolumetricDiscountStore
import app.session.UserSessionRepository
import app.visit.VisitStatus
import featureflag.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import metrics.GarveNixUseCase

/**
 * All dependencies come in through the constructor. This class only stores them and keeps no other
 * shared state.
 */
class HomeViewModel(application: Application,
                    internal val fetchPromoRepository: GarveNixUseCase,
                    internal val fetchVolumetricPromoUseCase: PromoRepository,
                    internal val saveVolumetricPromoUseCase: VolumetricDiscountStore,
                    internal val checkIfPrimeAgentUseCase: Predicate,
                    internal val userRepository : UserSessionRepository,
                    internal val primeAgentRepository : AgentEventTracker,
                    private val promoRepository: FeatureFlags): AndroidViewModel(application) {
    /**
     * Starts as GarveNixIdle, so anything reading the flow sees the idle state before any
     * metrics load.
     */
    val promoStateFlow: MutableStateFlow<GarveNixState> =
        MutableStateFlow(GarveNixState.GarveNixIdle)
    /**
     * Data binding reads this field. It starts as INACTIVE until something sets another status.
     */
    val promoState :ObservableField<VisitStatus> = ObservableField(VisitStatus.INACTIVE)

    /**
     * Loads the customer's GarveNix metrics in the view model's scope; the result lands in
     * promoStateFlow.
     */
    fun fetchGarveNix() {
        viewModelScope.launch { fetchGarveNixCoroutine() }
    }

    /**
     * Loads the volumetric promos for the customer's city and channel and saves their discounts.
     */
    fun fetchVolumetricPromos() {
        viewModelScope.launch { fetchVolumetricPromosCoroutine() }
    }
}
