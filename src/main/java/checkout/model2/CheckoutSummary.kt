/*
 * Holds a checkout summary decoded with kotlinx.serialization, covering booking type, date
 * periods, price, validation and promotion envelopes, concessions, add-ons and ancillaries, each
 * typed nullable so JSON nulls decode. Three computed properties read the first date period.
 */
package checkout.model2

import app.listing.data.CheckoutAddon
import com.soldevex.feature.checkout.holextras.data.remote.response.AvailableAncillariesResponse
import envelope.Envelope
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import payment.BookingPaymentsType
import payment.CancellationPolicySummary
import payment.PaymentAllocation

@Serializable
@SerialName("com.soldevex.feature.checkout.data.model.domain.CheckoutSummary")
data class CheckoutSummary(
    @SerialName("booking_type")
    val bookingType: BookingPaymentsType?,
    val dates: List<DatePeriod>?,
    val duration: Int?,
    val price: CheckoutPrice?,
    val validation: Envelope<List<VehicleValidation>>?,
    @SerialName("available_promotions")
    val availablePromotions: Envelope<List<ListingPromotion>>?,
    @SerialName("quote_id")
    val quoteId: String?,
    @SerialName("cancellation_policy_summary")
    val cancellationPolicySummary: CancellationPolicySummary?,
    @SerialName("checkout_addons")
    val checkoutAddons: List<CheckoutAddon>?,
    @SerialName("payment_allocation")
    val paymentAllocation: PaymentAllocation?,
    @SerialName("insurance_breakdown")
    val insuranceBreakdown: InsuranceBreakdown?,
    @SerialName("additional_checkout_fields")
    val additionalCheckoutFields: List<BookingExtra>?,
    @SerialName("applicable_concessions")
    val applicableConcessions: List<ApplicableConcession>?,
    @SerialName("available_user_concessions")
    val availableUserConcessions: List<UserConcession>?,
    @SerialName("available_ancillaries")
    val availableAncillaries: AvailableAncillariesResponse?,
    @SerialName("monthly_booking")
    val monthlyBooking: MonthlyBooking?,
) {
    /**
     * Reads only the first entry of dates and ignores any later periods. It yields null when dates
     * is null or that period has no start.
     */
    val startDate: DateTime?
        get() = dates?.get(0)?.startDate

    /**
     * Same first-period lookup as startDate, returning that period's end.
     */
    val endDate: DateTime?
        get() = dates?.get(0)?.endDate

    /**
     * Takes upgradedEndTime from the first period, separately from endDate.
     */
    val upgradedDate: DateTime?
        get() = dates?.get(0)?.upgradedEndTime
}
