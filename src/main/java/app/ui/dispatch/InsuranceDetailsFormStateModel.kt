package app.ui.dispatch

/**
 * Non-null entries hold a field's error text; null means none.
 */
data class InsuranceDetailsFormStateModel(
    val firstNameError: String? = null,
    val lastNameError: String? = null,

    val dayError: String? = null,
    val monthError: String? = null,
    val yearError: String? = null,

    val addressLine1Error: String? = null,
    val cityError: String? = null,
    val postCodeError: String? = null,
) {
    /** True when no field carries an error, so the form may be submitted. */
    val isValid: Boolean
        get() = listOf(firstNameError, lastNameError, dayError, monthError, yearError, addressLine1Error, cityError, postCodeError)
            .all { it == null }
}
