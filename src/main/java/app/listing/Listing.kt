package app.listing

import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.listing.data.model.domain.soldevex.space.PaymentProvider
import com.soldevex.feature.listing.data.model.domain.soldevex.space.StreetviewData
import app.ev.domain.Evse
import fg.Barrier
import app.listing.model.Currency2
import app.listing.model.Facilities
import app.listing.model.ListingType
import app.listing.model.Photo
import payment.Price
import app.serialization.DateTimeSerializer
import app.serialization.ListingTypeSerializer
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@SerialName("com.soldevex.feature.listing.data.model.domain.soldevex.space.listingV5.Listing")
@Suppress("ktlint:standard:property-naming")
data class Listing(
    val id: Int,
    @SerialName("display_id") val displayId: String?,
    val title: String,
    val description: String?,
    @SerialName("access_instructions") val accessInstructions: String?,
    @SerialName("security_code") val securityCode: String?,
    val feedback: ListingFeedback? = null,
    val organisation: OptionalData<Organisation>? = null,
    @SerialName("streetview_data") val streetviewData: StreetviewData? = null,
    @SerialName("pay_on_exit") val payOnExit: Boolean,
    @SerialName("accepts_prebook") val acceptsPrebook: Boolean,
    val address: OptionalData<AddressV5>? = null,
    @SerialName("accepts_driveup") val acceptsDriveup: Boolean,
    @SerialName("driveup_radius") val driveupRadius: Int?,
    val photos: OptionalData<List<Photo>>? = null,
    val facilities: OptionalData<List<Facilities>>? = null,
    @Serializable(with = ListingTypeSerializer::class) val type: ListingType,
    @SerialName("excluded_payment_methods") @Contextual val excludedPaymentMethods: List<PaymentType>? = null,
    @SerialName("created_at") @Serializable(with = DateTimeSerializer::class) val createdAt: DateTime?,
    @SerialName("accepts_double_booking") val acceptsDoubleBooking: Boolean,
    val slug: String?,
    @SerialName("number_of_spaces") val numberOfSpaces: Int,
    @SerialName("booking_count") val bookingCount: Int,
    @SerialName("display_tariff") val displayTariff: Boolean,
    val barriers: OptionalData<List<Barrier>>? = null,
    val flags: List<String>,
    val timezone: String?,
    val disclaimer: String?,
    val evses: OptionalData<List<Evse>>? = null,
    @SerialName("in_congestion_zone") val inCongestionZone: Boolean,
    @SerialName("is_managed") val isManaged: Boolean,
    val category: String,
    @SerialName("private_network") val privateNetwork: Boolean,
    @SerialName("driveup_only") val driveupOnly: Boolean,
    @SerialName("accepts_multibook_checkout") val acceptsMultibookCheckout: Boolean,
    @SerialName("monthly_from_price") val monthlyFromPrice: OptionalData<Price>? = null,
    @SerialName("season_ticket_link") val seasonTicketUrl: String?,
    val currency: Currency2? = null,
    val tariff: String?,
    @SerialName("accepts_late_pay") val acceptsLatePay: Boolean,
    @SerialName("accepts_pay_anytime") val acceptsPayAnytime: Boolean,
    @SerialName("start_stop") val startStop: Boolean,
    @SerialName("accepts_auto_pay") val acceptsAutoPay: Boolean,
    @SerialName("accepts_monthly") val acceptsMonthly: Boolean,
    @SerialName("max_stay") val maxStay: Int?,
    @SerialName("payment_provider") val paymentProvider: OptionalData<PaymentProvider>? = null,
    @SerialName("has_tariff") val hasTariff: Boolean,
    @SerialName("location_specific_popup") val locationSpecificPopup: OptionalData<LocationSpecificPopup>? = null,
)
