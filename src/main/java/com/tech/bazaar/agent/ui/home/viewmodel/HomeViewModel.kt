package com.tech.bazaar.agent.ui.home.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.agent.analytics.AgentEventTracker
import app.garvenix.state.GarveNixState
import app.prime.Predicate
import app.promo.data.PromoRepository
import app.promo.data.VolumetricDiscountStore
import app.session.UserSessionRepository
import app.visit.VisitStatus
import featureflag.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import metrics.GarveNixUseCase

/**
 * All dependencies come in through the constructor. This class only stores them and keeps no other
 * shared state.
 */
class HomeViewModel(application: Application,
                    internal val fetchPromoRepository: GarveNixUseCase,
                    private val fetchVolumetricPromoUseCase: PromoRepository,
                    private val saveVolumetricPromoUseCase: VolumetricDiscountStore,
                    private val checkIfPrimeAgentUseCase: Predicate,
                    private val userRepository : UserSessionRepository,
                    private val primeAgentRepository : AgentEventTracker,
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
}
