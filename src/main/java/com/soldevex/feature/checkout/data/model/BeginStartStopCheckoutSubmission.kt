/*
 * Serializable payload for a start-stop checkout that bundles the listing, vehicle, payment method
 * and flags describing how the checkout was started.
 */
package com.soldevex.feature.checkout.data.model

import app.account.BaseVehicle
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.listing.data.CheckoutAddonsEnabled
import payment.GooglePayMethod
import payment.PaymentMethod2

/**
 * Vehicle is marked Contextual, so serializing it needs a serializer registered at runtime.
 * Listing and vehicle use their property names as keys, and every other field has a snake_case
 * SerialName. isStripe has no default and must always be passed. The vehicle, payment fields and
 * flags are mutable, so they can be changed after construction.
 */
@Serializable
class BeginStartStopCheckoutSubmission(
    override val listing: JpListing,
    @Contextual
    override var vehicle: BaseVehicle,
    @SerialName("payment_method")
    override var paymentMethod: PaymentMethod2,
    @SerialName("reminder_time_mins")
    val reminderTimeMins: Int? = null,
    @SerialName("is_stripe")
    val isStripe: Boolean,
    @SerialName("checkout_type")
    override val checkoutType: CheckoutType = CheckoutType.START_STOP,
    @SerialName("google_pay_method")
    override var googlePayMethod: GooglePayMethod? = null,
    @SerialName("is_new_user_registered_at_checkout")
    override var isNewUserRegisteredAtCheckout: Boolean = false,
    @SerialName("is_voice")
    override var isVoice: Boolean = false,
    @SerialName("is_android_auto")
    override var isAndroidAuto: Boolean = false,
    @SerialName("add_ons")
    override var addOns: CheckoutAddonsEnabled? = null,
    @SerialName("additional_checkout_fields")
    override var additionalCheckoutFields: Map<String, String?>? = mapOf(),
    @SerialName("is_fully_paid_by_coupon")
    override var isFullyPaidByCoupon: Boolean = false,
) : CheckoutData
