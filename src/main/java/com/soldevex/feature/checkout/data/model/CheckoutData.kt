package com.soldevex.feature.checkout.data.model

import app.account.BaseVehicle
import app.listing.data.CheckoutAddonsEnabled
import app.serialization.CheckoutItemSerializer
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import payment.GooglePayMethod
import payment.PaymentMethod2
import request.CheckoutModel

/**
 * Polymorphic implementations are written and read through CheckoutItemSerializer. The serialization
 * plugin gives the companion a serializer() that returns the same object, so lookups by the interface type
 * resolve to it as well.
 */
@Serializable(with = CheckoutItemSerializer::class)
interface CheckoutData : CheckoutModel {

    var paymentMethod: PaymentMethod2
    var vehicle: BaseVehicle
    var isNewUserRegisteredAtCheckout: Boolean
    var googlePayMethod: GooglePayMethod?

    val checkoutType: CheckoutType
    var addOns: CheckoutAddonsEnabled?
    val listing: JpListing
    var isAndroidAuto: Boolean
    var isVoice: Boolean

    /** represents a coupon which is to cover the full cost of checkout */
    var isFullyPaidByCoupon: Boolean
    var additionalCheckoutFields: Map<String, String?>?

    companion object
}

/** The name the checkout view models and controllers use for a submitted [CheckoutData]. */
typealias CheckoutSubmission = CheckoutData
