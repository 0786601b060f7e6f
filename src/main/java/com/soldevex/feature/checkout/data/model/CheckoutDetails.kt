package com.soldevex.feature.checkout.data.model

import app.account.Vehicle
import checkout.model2.CheckoutSummary
import payment.PaymentMethod

/**
 * Payment method, managed flag, vehicle and summary may be null; the listing IDs may not.
 */
interface CheckoutDetails {
    var paymentMethod: PaymentMethod?

    var isManaged: Boolean?

    var vehicle: Vehicle?

    var listingId: Int

    var listingDisplayId: String

    var summaryData: CheckoutSummary?
}
