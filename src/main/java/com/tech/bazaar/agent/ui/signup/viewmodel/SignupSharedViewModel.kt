/*
 * Holds one address that sign-up screens share through a one-shot LiveData; the application
 * argument is not stored.
 */
package com.tech.bazaar.agent.ui.signup.viewmodel

import android.app.Application
import android.location.Address
import androidx.lifecycle.ViewModel
import app.core.OneShotLiveData

class SignupSharedViewModel(application: Application) :
    ViewModel() {
        val address = OneShotLiveData<Address>()
    }
