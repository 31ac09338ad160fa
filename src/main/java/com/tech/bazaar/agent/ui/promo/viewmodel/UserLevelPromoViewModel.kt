/*
 * Keeps a state flow that starts from a fixed initial value. On creation it logs an initiate
 * event, then collects the promo stream from the level source in viewModelScope and writes each
 * emission into uiState.
 */
package com.tech.bazaar.agent.ui.promo.viewmodel

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kt.x_2
import l5.k1_2
import l5.w2_2
import l5.x2_2
import promo.PromoLevelProvider
import promo.PromoLevelSource
import sw.i_2
import user.UserRepository

class UserLevelPromoViewModel(
    levelSource: PromoLevelSource,
    val userRepository: UserRepository,
    val eventTracker: AnalyticsTracker,
) :
    ViewModel() {

    /**
     * Re-exposes the constructor argument as a PromoLevelProvider; init reaches it through this@
     * so that the property is used rather than the parameter.
     */
    val levelSource: PromoLevelProvider = levelSource

    // Starts out holding an empty static list with no load states.
    val uiState = MutableStateFlow(
        x2_2(i_2(k1_2.d_2(x_2.e, null, null)), x2_2.e, x2_2.f, w2_2.e)
    )

    init {

        eventTracker.logger.log(AnalyticsEvent(null, "on_ulp_call_initiate"))

        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled; each emission replaces the whole
            // state.
            this@UserLevelPromoViewModel.levelSource.getUserLevelPromo()
                .collect { promos ->
                    uiState.value = promos
                }
        }
    }
}
