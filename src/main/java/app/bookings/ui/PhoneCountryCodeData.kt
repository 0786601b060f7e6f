/*
 * Holds one country's code, name and dialing code, compared by value.
 */
package app.bookings.ui

data class PhoneCountryCodeData(
    val countryCode: String,
    val countryName: String,
    val dialingCode: String,
)
