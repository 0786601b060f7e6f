package validation

import app.cardscan.PhoneNumberValidator

/** Whether the text is an email address (the same check as PhoneNumberValidator.isValidEmail). */
fun String.isValidEmail(): Boolean = PhoneNumberValidator.isValidEmail(this)

/** A password is acceptable when it has at least [minLength] characters; null is not. */
fun isValidPassword(minLength: Int, password: String?): Boolean = password != null && password.length >= minLength
