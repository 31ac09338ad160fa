package com.tech.bazaar.signup.verification.event

/**
 * An analytics event raised by the verification screens: its name and the properties sent with
 * it. The host screen hands it to the app's tracker.
 */
class SignupVerificationEvent(
    val name: String,
    val params: Map<String, Any?> = emptyMap()
)
