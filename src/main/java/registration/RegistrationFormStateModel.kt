/*
 * Holds an optional error message for each registration field, null when that field has none.
 */
package registration

data class RegistrationFormStateModel(
    val firstNameError: String? = null,
    val lastNameError: String? = null,
    val emailError: String? = null,
    val passwordError: String? = null,
    val phoneNumberError: String? = null
)
