/*
 * Holds one parking listing as decoded from a snake_case payload and passed between Android
 * components. Each constructor parameter is both a serialized field, renamed by its SerialName
 * where needed, and a parcelled value, so the two formats share one field list. The listing type
 * and creation time go through their own serializers rather than the built-in ones. Read-only
 * getters on top derive a display id, a map position and a time zone from nullable fields.
 */
package com.soldevex.feature.listing.data.model.domain.soldevex.space

import android.os.Parcelable
import fg.Barrier
import com.google.android.gms.maps.model.LatLng
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.LightUser
import app.ev.domain.Evse
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.listing.LocationSpecificPopup
import app.listing.model.Currency2
import app.listing.model.Facilities
import app.listing.model.Feedback
import app.listing.model.ListingType
import app.listing.model.Photo
import org.joda.time.DateTime
import payment.Address
import payment.Price
import app.serialization.DateTimeSerializer
import app.serialization.ListingTypeSerializer

/**
 * Parameters with defaults may be absent from the input and then take that default, such as false
 * for the late-pay and pay-anytime flags. Parameters without one must appear in it, even when
 * nullable. Because Parcelize builds the parcel from the primary constructor, adding or reordering
 * a parameter changes both the parcel layout and the serialized shape.
 */
@Parcelize
@Serializable
@Suppress("LongParameterList", "MagicNumber", "MaxLineLength")
data class JpListing(
    val id: Int,
    @SerialName("display_id") val displayId: String?,
    val title: String,
    val description: String?,
    @SerialName("location_instructions") val locationInstructions: String?,
    @SerialName("security_code") val securityCode: String?,
    val feedback: Feedback? = null,
    @SerialName("has_anpr") val hasAnpr: Boolean? = null,
    val owner: LightUser? = null,
    @SerialName("streetview_data") val streetviewData: StreetviewData? = null,
    @SerialName("pay_on_exit") val payOnExit: Boolean,
    @SerialName("accepts_prebook") val acceptsPrebook: Boolean,
    @SerialName("has_barrier") val hasBarrier: Boolean? = null,
    val address: Address? = null,
    @SerialName("accepts_driveup") val acceptsDriveup: Boolean,
    val tariff: String?,
    @SerialName("driveup_radius") val driveupRadius: Int?,
    val photos: List<Photo>? = null,
    val facilities: List<Facilities>? = null,
    @Serializable(with = ListingTypeSerializer::class)
    val type: ListingType,
    @SerialName("excluded_payment_methods") val excludedPaymentMethods: List<PaymentType>? = null,
    @SerialName("created_at")
    @Serializable(with = DateTimeSerializer::class)
    val createdAt: DateTime?,
    @SerialName("season_ticket_link") val seasonTicketUrl: String?,
    @SerialName("accepts_double_booking") val acceptsDoubleBooking: Boolean,
    @SerialName("formatted_address") val formattedAddress: String?,
    val slug: String?,
    @SerialName("number_of_spaces") val numberOfSpaces: Int? = null,
    val currency: Currency2? = null,
    @SerialName("booking_count") val bookingCount: Int? = null,
    @SerialName("display_tariff") val displayTariff: Boolean,
    @SerialName("has_tariff") val hasTariff: Boolean,
    val barriers: List<Barrier>? = null,
    @SerialName("max_booking_length_minutes") val maxBookingLengthMinutes: Int?,
    val flags: List<String>?,
    private val timezone: String?,
    val disclaimer: String?,
    val evses: List<Evse>? = null,
    @SerialName("in_congestion_zone") val inCongestionZone: Boolean? = null,
    @SerialName("is_managed") val isManaged: Boolean? = null,
    val category: String?,
    @SerialName("private_network") val privateNetwork: Boolean? = null,
    @SerialName("driveup_only") val driveupOnly: Boolean? = null,
    @SerialName("accepts_multibook_checkout") val acceptsMultibookCheckout: Boolean? = null,

    /**
     * The monthly "from" price of the listing.
     */
    @SerialName("monthly_from_price") val monthlyFromPrice: Price? = null,
    @SerialName("payment_provider")
    val paymentProvider: PaymentProvider? = null,

    /**
     * If true it means that the listing supports late payment.
     */
    @SerialName("accepts_late_pay") val acceptsLatePay: Boolean = false,

    /**
     * If true it means that the listing supports paying at any time.
     */
    @SerialName("accepts_pay_anytime") val acceptsPayAnytime: Boolean = false,

    /**
     * A popup that provides location specific info.
     */
    @SerialName("location_specific_popup") val locationSpecificPopup: LocationSpecificPopup? = null,
) : Parcelable {
    // Never null. It uses the server's display id when present, otherwise the numeric id as text,
    // so id 42 with no display id yields "42".
    val displayIdSafe: String
        get() = displayId ?: id.toString()

    // Null whenever the listing has no address, so callers placing it on a map must handle a
    // missing position.
    val location: LatLng?
        get() = address?.location

    // Falls back to the UK time zone when the listing has none
    fun getTimezone(): String = timezone ?: "Europe/London"
}
