/*
 * Holds a user's email and SMS communication opt-in flags as a serializable object, with
 * SerialName mapping each Kotlin property to its snake_case JSON key.
 */
package data.model.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Every flag defaults to null, so decoding accepts JSON that lacks any of these keys, and a caller
 * can build an instance with only some flags set while the rest stay null.
 */
@Serializable
data class UserCommunicationPrefsRequest(
    @SerialName("email_opt_in")
    val emailOptIn: Boolean? = null,
    @SerialName("sms_opt_in")
    val smsOptIn: Boolean? = null,
    @SerialName("receives_sms_enquiries")
    val receivesSmsEnquiries: Boolean? = null,
    @SerialName("receives_sms_messages")
    val receivesSmsMessages: Boolean? = null,
    @SerialName("receives_sms_bookings")
    val receivesSmsBookings: Boolean? = null,
    @SerialName("receives_sms_booking_reminders")
    val receivesSmsBookingReminders: Boolean? = null,
    @SerialName("receives_pay_by_phone_reminder")
    val receivesPayByPhoneReminder: Boolean? = null,
    @SerialName("receives_pay_by_phone_confirmation")
    val receivesPayByPhoneConfirmation: Boolean? = null
)
