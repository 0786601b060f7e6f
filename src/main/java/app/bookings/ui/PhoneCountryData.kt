package app.bookings.ui

/**
 * Represents phone number with country data
 *
 * @property countryCode - country code
 * @property phoneNumber - phone number
 * @property dialingCode - number prefix
 */
data class PhoneCountryData(
        val countryCode: String = "",
        val phoneNumber: String = "",
        val dialingCode: String = ""
)
