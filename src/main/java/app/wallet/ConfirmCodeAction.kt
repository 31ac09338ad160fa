/*
 * Confirm action: reports a "confirmed" code input event, then verifies whatever code the shared
 * reference holds at invoke time.
 */
package app.wallet

import kotlin.jvm.internal.Ref
import wallet.verification.WalletVerificationScreenEvents

class ConfirmCodeAction(
    private val event: WalletVerificationScreenEvents,
    private val verifyCode: (String) -> Unit,
    private val code: Ref.ObjectRef<String>,
) : () -> Unit {
    override fun invoke() {
        event.onCodeInput("confirmed")
        verifyCode(code.element)
    }
}
