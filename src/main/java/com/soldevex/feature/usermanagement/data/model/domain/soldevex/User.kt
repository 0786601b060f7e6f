/*
 * Holds one user's account record as read from or written to JSON with kotlinx.serialization,
 * mapping snake_case keys onto properties through SerialName. Under default Json settings,
 * properties without a default value must appear in the input, even those that accept null.
 */
package com.soldevex.feature.usermanagement.data.model.domain.soldevex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import payment.Address
import payment.BookingSummary
import payment.PaymentMethod2

/**
 * The non-null isAdmin and hasSeasonTicket have no defaults, so input that lacks them or sends
 * null fails to decode. An absent unreadMessages becomes 0, but an explicit null stays null. A
 * missing "ev_fleet" key leaves fenbeRo false.
 */
@Serializable
data class User(
    val id: Int,
    val email: String?,
    @SerialName("phone_number") val phoneNumber: String?,
    @SerialName("first_name") val firstName: String?,
    @SerialName("last_name") val lastName: String?,
    val name: String?,
    @SerialName("is_super_user")
    val isSuperUser: Boolean? = null,
    @SerialName("profile_photo") val profilePhoto: String?,
    val company: String?,
    @SerialName("unread_messages") val unreadMessages: Int? = 0,
    @SerialName("is_admin")
    val isAdmin: Boolean,
    @SerialName("is_space_owner")
    val isSpaceOwner: Boolean? = null,
    @SerialName("has_season_ticket")
    val hasSeasonTicket: Boolean,
    @SerialName("legacy_token")
    val legacyToken: String?,
    @SerialName("is_new_user")
    val isNewUser: Boolean? = null,
    @SerialName("has_verified_phone_number")
    val hasVerifiedPhoneNumber: Boolean? = null,
    @SerialName("is_managed")
    val isManaged: Boolean? = null,
    val vehicles: List<Vehicle>? = null,
    @SerialName("payment_methods")
    val paymentMethods: List<PaymentMethod2>? = null,
    @SerialName("booking_summary")
    val bookingSummary: BookingSummary? = null,
    @SerialName("ev_fleet")
    val fenbeRo: Boolean = false,
    @SerialName("private_network")
    val privateNetwork: Boolean = false,
    val address: Address? = null,
    /** Prices are shown to this user without VAT (a business account). */
    @SerialName("remove_vat")
    val isRemoveVat: Boolean = false,
)
