/*
 * Holds a private MutableStateFlow seeded with h0_2() when the view model is created.
 */
package com.tech.bazaar.signup.verification.domain

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import signup.AccountType
import v2.h0_2

class CustomerSignupViewModel : ViewModel() {
    private val uiState = MutableStateFlow(h0_2())

    init {
        AccountType.SHOP
    }

}
