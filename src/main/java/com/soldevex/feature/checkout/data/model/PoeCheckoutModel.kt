package com.soldevex.feature.checkout.data.model

import api.errors.ApiError
import app.account.BaseVehicle
import app.listing.data.CheckoutAddonsEnabled
import checkout.model2.CheckoutSummary
import checkout.model2.UserConcession
import payment.PaymentMethod2
import org.joda.time.DateTime

data class PoeCheckoutModel(
    override var listingId: Int = -1,
    override var listingDisplayId: String = "",
    var startDateTime: DateTime? = null,
    var endDateTime: DateTime? = null,
    override var paymentMethod: PaymentMethod2? = null,
    override var vehicle: BaseVehicle? = null,
    override var summaryData: CheckoutSummary? = null,
    var summaryError: ApiError? = null,
    var barcode: String? = null,
    override var isManaged: Boolean? = null,
    var addOns: CheckoutAddonsEnabled? = null,
    var parkingVoucherConcession: UserConcession? = null,
    /** The SMS add-ons as the checkout starts them (switched off for guests, null for signed-in users). */
    var checkoutAddonsEnabled: CheckoutAddonsEnabled? = null,
    var isLateOnlyPay: Boolean = false,
    var isAnytimeOnlyPay: Boolean = false,
    var isAnprVerified: Boolean = false,
    var freeParking: Boolean = false,
    /** The coupon the user entered, sent with the summary request. */
    var userConcession: UserConcession? = null,
    /** The parking voucher's code as typed or scanned into the voucher field. */
    var voucherCode: String? = null
) : CheckoutDetails {
    /**
     * Requires a listing id to have been set (the default -1 fails), both dates, a payment method,
     * a vehicle and a quote id in the summary. Price is not checked here.
     */
    fun isValid(): Boolean {
        return listingId > -1 &&
                startDateTime != null &&
                endDateTime != null &&
                paymentMethod != null &&
                vehicle != null &&
                summaryData?.quoteId != null
    }
}
