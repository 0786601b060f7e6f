/*
 * Holds the mutable state of a pre-booking checkout: the listing, a start time with a single end
 * or multi-book dates, payment method, vehicle, the fetched price summary or its error, and
 * optional extras such as insurance, ancillaries, a voucher concession and availability tracking.
 * Callers set fields as choices are made, and isValid says whether enough is set.
 */
package com.soldevex.feature.checkout.data.model

import app.account.BaseVehicle
import app.ancillary.Ancillary
import checkout.model2.CheckoutEnd
import checkout.model2.CheckoutSummary
import checkout.model2.UserConcession
import checkout.model2.isValid
import api.errors.ApiError
import app.listing.data.CheckoutAddonsEnabled
import org.joda.time.DateTime
import app.viewstate.Event
import payment.PaymentMethod2

/**
 * A listingId of -1 means no listing is chosen. Every field but evMode is var and can be changed
 * in place.
 */
data class PreBookCheckoutModel(
    override var listingId: Int = -1,
    override var listingDisplayId: String = "",
    var startDateTime: DateTime? = null,
    var endDateTime: CheckoutEnd = CheckoutEnd.EndDateTime(),
    var multiBookCheckoutDates: List<MultiBookCheckoutDate> = emptyList(),
    override var paymentMethod: PaymentMethod2? = null,
    override var vehicle: BaseVehicle? = null,
    override var summaryData: CheckoutSummary? = null,
    var summaryError: ApiError? = null,
    val evMode: Boolean = false,
    override var isManaged: Boolean? = null,
    var isUpdate: Boolean? = null,
    var isAndroidAuto: Boolean? = null,
    var addOns: CheckoutAddonsEnabled? = null,
    var withInsurance: Boolean = false,
    var chosenBookingAncillaries: List<Ancillary>? = null,
    var parkingVoucherConcession: UserConcession? = null,
    var monthlyPayPeriod: Int? = null,
    var eventId: String? = null,
    var searchId: String? = null,
    /** The pay-on-arrival checkout's last availability answer (see PoaCheckoutViewModel). */
    var listingAvailability: CheckoutSummary? = null,
    /** Whether an availability check is still awaited. */
    var hasPendingAvailabilityRequest: Boolean = false,
    /** A new event after each availability answer, for the minimum duration to be checked again. */
    var minDurationTrigger: Event<Unit>? = null

) : CheckoutDetails {
    fun isValid(): Boolean {
        // Passes only with listingId at 0 or above, a start time, an end that CheckoutEnd.isValid
        // accepts, a payment method, a vehicle and a summary carrying a quoteId. Multi-book dates
        // and extras are not checked.
        return listingId > -1 &&
                startDateTime != null &&
                endDateTime.isValid() &&
                paymentMethod != null &&
                vehicle != null &&
                summaryData?.quoteId != null
    }
}
