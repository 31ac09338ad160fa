/*
 * Holds signup verification flags, account and form state, config and verifier references narrowed
 * to their interface types, and a shared event flow, and turns failures into display text.
 */
package com.tech.bazaar.signup.verification.domain

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import result.VerificationResult
import signup.AccountState
import signup.ConfigProvider
import signup.FormState
import signup.SignupConfig
import signup.SignupVerifier
import signup.VerificationService
import v00.i_2

class SignupVerificationViewModel(
    signupConfig: SignupConfig,
    verifier: SignupVerifier,
) : ViewModel() {

    val signupConfig: ConfigProvider = signupConfig
    val verifier: VerificationService = verifier

    var isSubmitting = false
    var isCodeSent = false

    /**
     * New collectors get the last event replayed; when the buffer is full the oldest value is
     * dropped, so emitting never suspends.
     */
    val mutableEvents = MutableSharedFlow<Any>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val events = mutableEvents

    var accountState = AccountState.SHOP_EXISTS
    var formState = FormState(null, null, null, null, null, null, null)

    /**
     * For example, an i_2 error with e = 404 gives "Failed, bad request", while e = 500 gives its
     * message; a null message or a null error gives "Unknown error".
     */
    fun errorMessageOf(failure: VerificationResult.Failure): String =
        when (val error = failure.error) {
            is i_2 -> {
                // Client errors (4xx) get a generic message
                if (error.e in 400..499) {
                    "Failed, bad request"
                } else {
                    error.message
                }
            }

            else -> error?.message
        } ?: "Unknown error"
}
