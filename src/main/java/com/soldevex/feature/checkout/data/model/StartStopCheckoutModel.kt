/*
 * Holds the mutable state of a start/stop checkout, which the begin and end submission builders
 * read. The shared fields implement CheckoutDetails.
 */
package com.soldevex.feature.checkout.data.model

import app.account.BaseVehicle
import bookings.session.ActiveStartStopSession
import checkout.model2.CheckoutSummary
import payment.LegacyPrice
import payment.PaymentMethod2
import payment.Tariff

/**
 * Every field defaults to null or a placeholder, so a fresh model makes both submission builders
 * return null.
 */
data class StartStopCheckoutModel(
    var currentSession: ActiveStartStopSession? = null,
    override var listingId: Int = -1,
    override var listingDisplayId: String = "",
    override var paymentMethod: PaymentMethod2? = null,
    override var vehicle: BaseVehicle? = null,
    var price: LegacyPrice? = null,
    var tariffs: List<Tariff>? = null,
    override var isManaged: Boolean? = null,
    var reminderTimeMins: Int? = null,
    override var summaryData: CheckoutSummary? = null
) : CheckoutDetails
