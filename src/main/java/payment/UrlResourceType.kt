/*
 * Lists the kinds of URL resource and turns their text forms into constants, with WEBSITE as the
 * fallback. The enum is bound to UrlResourceTypeSerializer, whose decode step goes through
 * fromValue.
 */
package payment

import kotlinx.serialization.Serializable

@Serializable(UrlResourceTypeSerializer::class)
enum class UrlResourceType {
    WEBSITE,
    EXTEND_BOOKING,
    CANCEL_BOOKING,
    REBOOK,
    BOOKING,
    CHANGE_VEHICLE,
    PHONE_VERIFICATION,
    IVR_NEW_USER,
    SEARCH_RESULT_LAST_BOOKED,
    PASSWORD_RESET,
    PROMO,
    DRIVEUP_FLOW;

    companion object {
        @JvmStatic
        fun fromValue(value: String?): UrlResourceType {
            // Matching is exact and case-sensitive, so null or any unlisted string, for example
            // "Booking", falls through to WEBSITE.
            return when (value) {
                "extend-booking" -> EXTEND_BOOKING
                "cancel-booking" -> CANCEL_BOOKING
                "re-book" -> REBOOK
                "booking" -> BOOKING
                "change-vehicle" -> CHANGE_VEHICLE
                "phone-verification" -> PHONE_VERIFICATION
                "ivr-new-user" -> IVR_NEW_USER
                "search-result:last-booked" -> SEARCH_RESULT_LAST_BOOKED
                "password-reset" -> PASSWORD_RESET
                "promo" -> PROMO
                "driveup_flow" -> DRIVEUP_FLOW
                "default" -> WEBSITE
                else -> WEBSITE
            }
        }
    }

}
