/*
 * Shares the chosen visit filter between screens: postVisitFilter sends it as a one-off event on
 * filterEvent, and the top-up availability is read once when the view model is built.
 */
package com.tech.bazaar.agent.ui.customer.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.cashlimit.CashLimitStore
import app.core.OneShotLiveData
import app.model.FilterType
import app.topup2.AvailabilityStatus

class VisitFilterSharedViewModel(
    application: Application,
    sharedHelper: CashLimitStore
) : AndroidViewModel(application) {

    val filterEvent = OneShotLiveData<FilterType?>()

    val filterState = MutableLiveData<FilterType?>()
    val sharedFilter: AvailabilityStatus = CashLimitStore.getTopupAvailability()


    /**
     * Only filterEvent is written; filterState is left as it was.
     */
    fun postVisitFilter(visitFilterType: FilterType) {
        this.filterEvent.setValue(visitFilterType)
    }
}
