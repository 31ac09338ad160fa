/*
 * Holds the sign-up form's state for data binding: seven ObservableField strings for the name,
 * email, phone, password and the store's name, type and address, plus a LiveData for the form's
 * result and a one-shot LiveData for the user. Nothing in the class reads or writes these fields;
 * whatever binds to them does.
 */
package com.tech.bazaar.agent.ui.signup.viewmodel

import android.app.Application
import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.OneShotLiveData
import app.signup.RegistrationFormResult
import com.tech.bazaar.agent.ui.signup.model.SignUpUser

class SignUpFormViewModel(val application: Application) :
    ViewModel() {
    val state = MutableLiveData<RegistrationFormResult>()
    val user = OneShotLiveData<SignUpUser>()
    val nameInput: ObservableField<String> = ObservableField()
    val emailInput: ObservableField<String> = ObservableField()
    val phoneInput: ObservableField<String> = ObservableField()
    val passwordInput: ObservableField<String> = ObservableField()
    val storeNameInput: ObservableField<String> = ObservableField()
    val storeTypeInput: ObservableField<String> = ObservableField()
    val storeAddressInput: ObservableField<String> = ObservableField()

    /** For the form's error messages. */
    val context: Context get() = application
    private val errorMessage = ObservableField<String>()

}
