package app.remote.price

import envelope.Envelope
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import payment.Address
import payment.BookingSummary
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

@Serializable
internal data class UserModel(
    var id: Int,
    val username: String?,
    val email: String?,
    @SerialName("phone") val phoneNumber: String?,
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    val name: String?,
    @SerialName("is_superuser") val isSuperUser: Boolean?,
    @SerialName("profile_photo") val profilePhoto: String?,
    val company: String?,
    @SerialName("unread_messages") val unreadMessages: Int?,
    @SerialName("is_admin") val isAdmin: Boolean,
    @SerialName("is_space_owner") val isSpaceOwner: Boolean?,
    @SerialName("has_season_ticket") val hasSeasonTicket: Boolean,
    val address: Address?,
    @SerialName("token") val legacyToken: String?,
    @SerialName("new_user") val newUser: Boolean?,
    @SerialName("bookings_made") var bookingsMade: Int,
    @SerialName("bookings_received") val bookingsReceived: Int,
    @SerialName("has_verified_phone_number") val hasVerifiedPhoneNumber: Boolean?,
    @SerialName("is_managed") val isManaged: Boolean?,
    val vehicles: Envelope<List<Vehicle>>?,
    @SerialName("payment_methods") val paymentMethods: Envelope<List<PaymentMethodModel>>?,
    @SerialName("booking_summary") val bookingSummary: Envelope<BookingSummary>?,
    @SerialName("ev_fleet") val fenbeRo: Boolean
)
