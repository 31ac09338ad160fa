/*
 * Gives an Error's message text, or an empty string when the exception or its message is null.
 */
package app.topup

fun Result.Error.errorMessage(): String =
    this.exception?.message.orEmpty()
