package com.tech.bazaar.agent.ui.applock.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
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

}
