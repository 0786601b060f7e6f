/*
 * Describes one checkout request as a serializable record, mapping properties to snake_case keys
 * and carrying listing, start and end, vehicle, payment method, price and quote id plus optional
 * flags and extra fields. The var properties, which override those of CheckoutSubmission, can be
 * changed after construction, while dates, price and quote id stay fixed.
 */
package com.soldevex.feature.checkout.data.model

import app.listing.data.CheckoutAddonsEnabled
import checkout.model2.CheckoutEnd
import checkout.model2.CheckoutPrice
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import payment.GooglePayMethod
import payment.PaymentMethod2
import app.serialization.DateTimeSerializer
import app.account.BaseVehicle

/**
 * Absent optional fields take their defaults when decoded; additionalCheckoutFields defaults to an
 * empty map but holidayExtras and addOns default to null, so readers must handle both. startDate
 * needs DateTimeSerializer because a Joda DateTime has no built-in serializer.
 */
@Serializable
data class NormalCheckoutSubmission(
    @SerialName("checkout_type") override val checkoutType: CheckoutType,
    override val listing: JpListing,
    @SerialName("start_date") @Serializable(DateTimeSerializer::class) val startDate: DateTime,
    @SerialName("end_date") val endDate: CheckoutEnd,
    override var vehicle: BaseVehicle,
    @SerialName("payment_method") override var paymentMethod: PaymentMethod2,
    val price: CheckoutPrice,
    @SerialName("quote_id") val quoteId: String,
    @SerialName("is_voice") override var isVoice: Boolean = false,
    @SerialName("is_android_auto") override var isAndroidAuto: Boolean = false,
    @SerialName("add_ons") override var addOns: CheckoutAddonsEnabled? = null,
    @SerialName("with_insurance") val withInsurance: Boolean = false,
    @SerialName("holiday_extras") val holidayExtras: Map<String, String?>? = null,
    @SerialName("google_pay_method") override var googlePayMethod: GooglePayMethod? = null,
    @SerialName("is_new_user_registered_at_checkout")
    override var isNewUserRegisteredAtCheckout: Boolean = false,
    @SerialName("additional_checkout_fields")
    override var additionalCheckoutFields: Map<String, String?>? = emptyMap(),
    @SerialName("is_fully_paid_by_coupon")
    override var isFullyPaidByCoupon: Boolean = false,
) : CheckoutSubmission
