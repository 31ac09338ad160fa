package com.tech.bazaar.agent.ui.applock.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.applock.completeTour
import app.cashlimit.usecase.CompleteTourUseCase

class AppLockViewModel(private val repository: CompleteTourUseCase) : ViewModel() {

    /**
     * State starts as Loading before any work is done.
     */
    private val mutableState = MutableStateFlow<AppLockState>(AppLockState.Loading)

    /**
     * Same flow object as mutableState, exposed under the declared flow type.
     */
    val state: kotlinx.coroutines.flow.StateFlow<AppLockState> = mutableState

    /**
     * Shows Idle (the "Completing Tour..." message) while the tour is being completed, then
     * Success or Error for each answer of the complete-tour call.
     */
    fun completeTour() {
        viewModelScope.launch {
            flow<Any?> { completeTour(AppLockState.Idle, repository(), null) }
                .collect { mutableState.value = it as AppLockState }
        }
    }

}
