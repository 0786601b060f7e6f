/*
 * Contract for mutable checkout details: payment method, managed flag, vehicle, listing ids and
 * summary, where only the listing ids are non-null.
 */
package com.soldevex.feature.checkout.data.model

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import app.account.BaseVehicle
import checkout.model2.CheckoutSummary
import payment.PaymentMethod2

interface CheckoutDetails {
    var paymentMethod: PaymentMethod2?

    var isManaged: Boolean?

    var vehicle: BaseVehicle?

    var listingId: Int

    var listingDisplayId: String

    var summaryData: CheckoutSummary?
}
