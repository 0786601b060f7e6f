/*
 * Holds the data for a checkout that extends an existing booking, as one `CheckoutData`
 * implementation serialized with kotlinx.serialization. Each property maps to a snake_case key
 * through `SerialName`, and the two dates go through `DateTimeSerializer`.
 */
package com.soldevex.feature.checkout.data.model

import app.listing.data.CheckoutAddonsEnabled
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import payment.GooglePayMethod
import payment.PaymentMethod2
import checkout.model2.CheckoutPrice
import app.serialization.DateTimeSerializer
import app.account.BaseVehicle

/**
 * The `checkoutType` default is `EXTEND`. The `listing` default is read from `originalBooking`,
 * which works because that parameter is declared first. On decoding, any absent key that has a
 * default takes that default. The overridden `var` properties (vehicle, payment method, add-ons,
 * Google Pay, flags, additional fields) can be changed after construction.
 * `additionalCheckoutFields` starts empty but may be set to null.
 */
@Serializable
public class ExtendCheckoutSubmission(
    @SerialName("original_booking")
    public val originalBooking: Booking,
    @SerialName("start_date")
    @Serializable(DateTimeSerializer::class)
    public val startDate: DateTime,
    @SerialName("end_date")
    @Serializable(DateTimeSerializer::class)
    public val endDate: DateTime,
    @SerialName("vehicle")
    public override var vehicle: BaseVehicle,
    @SerialName("payment_method")
    public override var paymentMethod: PaymentMethod2,
    @SerialName("price")
    public val price: CheckoutPrice,
    @SerialName("add_ons")
    public override var addOns: CheckoutAddonsEnabled?,
    @SerialName("quote_id")
    public val quoteId: String?,
    @SerialName("with_insurance")
    public val withInsurance: Boolean = false,
    @SerialName("checkout_type")
    public override val checkoutType: CheckoutType = CheckoutType.EXTEND,
    @SerialName("listing")
    public override val listing: JpListing = originalBooking.listing,
    @SerialName("google_pay_method")
    override var googlePayMethod: GooglePayMethod? = null,
    @SerialName("is_new_user_registered_at_checkout")
    override var isNewUserRegisteredAtCheckout: Boolean = false,
    @SerialName("is_voice")
    override var isVoice: Boolean = false,
    @SerialName("is_android_auto")
    override var isAndroidAuto: Boolean = false,
    @SerialName("additional_checkout_fields")
    override var additionalCheckoutFields: Map<String, String?>? = mapOf(),
    @SerialName("is_fully_paid_by_coupon")
    override var isFullyPaidByCoupon: Boolean = false
) : CheckoutData
