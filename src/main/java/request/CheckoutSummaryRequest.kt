/*
 * Holds the body of a checkout summary request for one listing, with snake_case keys for
 * kotlinx.serialization. Callers set the optional fields directly. They add stay periods through
 * either addDatePeriod overload, and both share one lazily created list.
 */
package request

import app.listing.data.CheckoutAddonsEnabled
import checkout.model2.CheckoutEnd
import checkout.model2.DatePeriod
import checkout.model2.UserConcession
import com.soldevex.feature.checkout.holextras.data.remote.request.AncillaryRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@SerialName("com.soldevex.data.model.request.CheckoutSummaryRequest")
class CheckoutSummaryRequest(
    @SerialName("listing_id") val listingId: Int,
) {
    @SerialName("dates") var dates: MutableList<DatePeriod>? = null
    @SerialName("payment_source_id") var paymentSourceId: Int? = null
    @SerialName("vrm") var vrm: String? = null
    @SerialName("parent_booking_id") var parentBookingId: Int? = null
    @SerialName("barcode") var barcode: String? = null
    @SerialName("quote_id") var quoteId: String? = null
    @SerialName("ev_opt_in") var evOptIn: Boolean? = null
    @SerialName("enable_checkout_addons") var enableCheckoutAddons: CheckoutAddonsEnabled? = null
    /**
     * withInsurance is the only property besides listingId that is not nullable, so it starts as
     * false instead of null.
     */
    @SerialName("with_insurance") var withInsurance: Boolean = false
    @SerialName("monthly_applicable_days") var monthlyApplicableDays: String? = null
    @SerialName("selected_days") var selectedDays: List<Int>? = null
    @SerialName("chosen_booking_ancillaries") var chosenBookingAncillaries: List<AncillaryRequest>? = null
    @SerialName("concession") var concession: UserConcession? = null
    @SerialName("monthly_pay_period") var monthlyPayPeriod: Int? = null
    @SerialName("event_id") var eventId: String? = null
    @SerialName("search_id") var searchId: String? = null

    /**
     * Turns a start and a CheckoutEnd into one DatePeriod and appends it. An EndDateTime end
     * supplies its dateTime as the period's end.
     */
    fun addDatePeriod(start: DateTime?, end: CheckoutEnd) {
        // dates stays null until the first period is added. Later calls append, so earlier periods
        // are kept in call order.
        if (dates == null) {
            dates = arrayListOf()
        }
        when (end) {
            is CheckoutEnd.EndDateTime -> {
                dates?.add(DatePeriod(start, end.dateTime))
            }

            // Monthly periods have no end date; the third argument is set to 0
            is CheckoutEnd.Monthly -> {
                dates?.add(DatePeriod(start, null, 0))
            }
        }
    }

    /**
     * Appends a period the caller built, without changing it.
     */
    fun addDatePeriod(datePeriod: DatePeriod) {
        if (dates == null) {
            dates = arrayListOf()
        }
        dates?.add(datePeriod)
    }
}
