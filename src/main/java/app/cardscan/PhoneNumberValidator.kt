package app.cardscan

import android.util.Patterns

/**
 * Checks of what users type as a sign-in name: an email address or a phone number.
 */
object PhoneNumberValidator {

    fun isEmail(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()

    fun isValidEmail(value: String): Boolean = isEmail(value)

    /** An optional +prefix and bracketed group, then digits with spaces, dots or dashes. */
    fun isPhoneNumber(value: String): Boolean = Patterns.PHONE.matcher(value).matches()

    /** A sign-in name: an email address or a phone number; null is not one. */
    fun isValid(value: String?): Boolean = value != null && (isEmail(value) || isPhoneNumber(value))

    /**
     * A postcode of the given country (the app's default_country_id; no country rule differs yet): spaces are ignored, and what is
     * left must be non-empty letters and digits only (the same rule the card billing form applies).
     */
    fun isValidPostcode(countryId: Int, postcode: String): Boolean {
        val compact = postcode.replace(" ", "")
        return compact.isNotEmpty() && compact.all { it.isLetterOrDigit() && it.code < 128 }
    }
}
