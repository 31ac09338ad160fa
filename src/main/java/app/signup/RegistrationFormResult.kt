/*
 * Collects the registration form's per-field error messages, plus an overall validity flag that
 * defaults to true.
 */
package app.signup

data class RegistrationFormResult(
    var errorFullName: String? = null,
    var errorStoreName: String? = null,
    var errorStoreType: String? = null,
    var errorStoreAdd: String? = null,
    val errorPhoneNumber: String? = null,
    val errorCnicNumber: String? = null,
    var isValid: Boolean = true
)
