/*
 * Checks a CNIC entry: validateCnic sets cnicValid to true only when the given string has 13
 * characters, both bound fields are non-empty and isValidCnic returns false.
 */
package com.tech.bazaar.agent.ui.usercnic.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import java.util.regex.Pattern

class SignupCnicViewModel(application: Application) :
    ViewModel() {
    //Fields validations
    val cnicNumber = ObservableField<String>()

    val cnicConfirmation = ObservableField<String>()

    val cnicValid = ObservableField<Boolean>()

    fun validateCnic(cnic: String) {
        if (cnic.isNotEmpty() && cnic.length == 13 && cnicNumber.get()
                .isNullOrEmpty() != true && cnicConfirmation.get().isNullOrEmpty() != true
        ) {
            // isValidCnic returns true for a rejected pattern, hence the negation. "4210112345678"
            // gives false, so cnicValid is true, while "1111111111111" gives true, so cnicValid is
            // false.
            val pass = !isValidCnic(cnic)
            cnicValid.set(pass)
        } else {
            cnicValid.set(false)
        }
    }

    companion object {
        // Returns true for a repeated digit, a 123456789 run or a run of 1s followed by 0s
        fun isValidCnic(cnicValue: String): Boolean {
            var b = false

            // first() needs a non-empty string, and validateCnic only calls this with 13
            // characters. Removing every copy of the first digit leaves an empty string only when
            // all the digits are the same.
            val checkRepeating: String = cnicValue.first().toString()
            b = if (cnicValue.replace(checkRepeating, "").isNotEmpty()) {
                val sequentialPattern: Pattern = Pattern.compile("[0-9]*(123456789)+[0-9]*")
                if (sequentialPattern.matcher(cnicValue).matches()) {
                    true
                } else {
                    val pattern: Pattern = Pattern.compile("[1]+[0]*")
                    if (pattern.matcher(cnicValue).matches()) {
                        true
                    } else {
                        false
                    }
                }
            } else {
                true
            }
            return b
        }
    }
}
