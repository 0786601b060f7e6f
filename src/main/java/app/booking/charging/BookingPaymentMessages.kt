/*
 * Turns a booking and its payments into styled text for a charging bookings list: a vehicle title,
 * status, action and payment badges, a payment detail line that can carry a processed date, a date
 * badge and a payment-method label. Each builder picks a string resource from the booking status,
 * the payment type, the amount and the payment's EV, extension and refund flags. It then wraps
 * that string with toBuilder and sets fonts or colours on it with the span helpers. The class
 * keeps only the context, so no state carries between calls and they can run in any order.
 */
package app.booking.charging

import android.content.Context
import android.text.SpannableStringBuilder
import app.format.VehicleFormatter
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyFontStyles
import app.text.spans.applyForegroundColor
import app.text.spans.applyTypefaceWithDefaults
import app.text.spans.concat
import advertising.formatRelativeDateTime
import bookings.model.BookingPayment
import bookings.model.BookingStatus
import com.soldevex.R
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import payment.BookingPaymentsType
import payment.PaymentMethod2
import dates.DateHelper
import org.joda.time.DateTime
import java.util.Locale

/**
 * The context resolves every string, colour and font resource used below.
 */
class BookingPaymentMessages(
    val context: Context,
) : BookingFormatter {

    init {
        VehicleFormatter(context)
    }

    /**
     * Wraps a resolved string in a ResourceSpannableBuilder tied to this context, so the apply*
     * helpers can style it and the badge methods can return it.
     */
    private fun String.toBuilder(): ResourceSpannableBuilder = ResourceSpannableBuilder(context, this)

    /**
     * Joins registration and make with one space and skips blank parts. Registration "AB12 CDE"
     * and make "Ford" give "AB12 CDE Ford", and a make alone gives "Ford". A null booking or
     * vehicle gives null, but a vehicle with neither part gives an empty string.
     */
    override fun getBookingTitle(booking: Booking?): CharSequence? {
        val details = booking?.vehicle ?: return null
        var title: CharSequence = ""
        if (details.registration != null) {
            val registration = details.registration
            if (!registration.isNullOrEmpty()) {
                title = title.concat(registration)
            }
        }
        if (details.make != null) {
            val make = details.make
            if (!make.isNullOrEmpty()) {
                // The separator goes in only when a registration precedes the make, so a missing
                // registration leaves no leading space.
                if (title.isNotEmpty()) {
                    title = title.concat(" ")
                }
                title = title.concat(make)
            }
        }
        return title
    }

    /**
     * Only UPCOMING and ACTIVE bookings get a badge, each in its own status colour. Any other
     * status, or a null booking, gives null.
     */
    override fun getStatusBadge(booking: Booking?): ResourceSpannableBuilder? {
        val builder = when (booking?.status) {
            BookingStatus.UPCOMING ->
                context
                    .getString(R.string.fragment_charging_bookings_asset_status_upcoming)
                    .toBuilder()
                    .apply {
                        applyForegroundColor(R.color.charging_status_upcoming)
                    }

            BookingStatus.ACTIVE ->
                context.getString(R.string.fragment_charging_bookings_status_active)
                    .toBuilder()
                    .apply {
                        applyForegroundColor(R.color.charging_status_active)
                    }

            else -> null
        }
        return builder
    }

    override fun getActionBadge(booking: Booking?): ResourceSpannableBuilder? {
        // A null booking or method lands in the else branch. Its amount check then also sees null,
        // so the result is null.
        val builder = when (booking?.paymentMethod?.paymentType) {
            // Multi-use methods always show the no-action label, whatever the total.
            PaymentType.MULTI_USE,
            -> context.getString(R.string.fragment_charging_bookings_badge_no_action)
                .toBuilder()
                .apply {
                    applyTypefaceWithDefaults(R.font.nunito_bold_italic)
                }

            else -> {
                // This is an exact comparison: only a total of exactly 0.0 shows the no-action
                // label. A null total falls to the let below and yields null.
                if (booking?.driverTotal?.value == 0.0) {
                    context.getString(R.string.fragment_charging_bookings_badge_no_action)
                        .toBuilder()
                        .apply {
                            applyTypefaceWithDefaults(R.font.nunito_bold_italic)
                        }
                } else {
                    booking?.driverTotal?.let {
                        val formatted = it.formatted
                        context.getString(R.string.fragment_charging_bookings_badge_payment_value,
                            formatted
                        )
                            .toBuilder()
                            .apply {
                                // The whole text is set semi-bold first. Then the second call,
                                // given the formatted amount, sets that substring bold italic, so
                                // only the amount stands out.
                                applyTypefaceWithDefaults(R.font.nunito_semi_bold)
                                applyTypefaceWithDefaults(R.font.nunito_bold_italic, formatted)
                            }
                    }
                }
            }
        }

        return builder
    }

    /**
     * This follows getActionBadge but reads the payment's own price, and it adds a parking-credit
     * case.
     */
    override fun getPaymentBadge(addOn: BookingPayment?): ResourceSpannableBuilder? {
        val builder = when (addOn?.paymentMethod?.paymentType) {
            PaymentType.MULTI_USE,
            -> context.getString(R.string.fragment_charging_bookings_badge_no_action)
                .toBuilder()
                .apply {
                    applyTypefaceWithDefaults(R.font.nunito_bold_italic)
                }

            else -> {
                // This uppercases the parking-credit text, while getPaymentLabel shows the same
                // resource unchanged.
                if (addOn?.paymentMethod?.paymentType == PaymentType.PARKING_CREDIT) {
                    context.getString(R.string.fragment_charging_bookings_drivers_pay_parking_credit).uppercase()
                        .toBuilder()
                        .apply {
                            applyTypefaceWithDefaults(R.font.nunito_bold_italic)
                        }
                } else if (addOn?.price?.value == 0.0) {
                    context.getString(R.string.fragment_charging_bookings_badge_no_action)
                        .toBuilder()
                        .apply {
                            applyTypefaceWithDefaults(R.font.nunito_bold_italic)
                        }
                } else {
                    addOn?.price?.let {
                        val formatted = it.formatted
                        context.getString(R.string.fragment_charging_bookings_badge_payment_value,
                            formatted
                        )
                            .toBuilder()
                            .apply {
                                applyTypefaceWithDefaults(R.font.nunito_semi_bold)
                                applyTypefaceWithDefaults(R.font.nunito_bold_italic, formatted)
                            }
                    }
                }
            }
        }

        return builder
    }

    /**
     * Maps a method to the name shown for it. Multi-use and corporate methods use their stored
     * name, PayPal uses an uppercased fixed label, and every other type fills the card resource.
     * That resource gets the type's uppercased display name and the last four digits, or an empty
     * string when lastFour is null.
     */
    override fun getVehicleName(paymentMethod: PaymentMethod2?): String? {
        if (paymentMethod == null) return null
        val methodName = when (paymentMethod.paymentType) {
            PaymentType.MULTI_USE,
            PaymentType.CORPORATE,
            -> paymentMethod.name
            PaymentType.PAYPAL -> context.getString(R.string.payment_paypal)
                .uppercase(Locale.getDefault())
            // Google Pay is named by the account email, which can be null.
            PaymentType.GOOGLE_PAY -> paymentMethod.email
            else -> context.getString(
                R.string.payment_card_number,
                paymentMethod.paymentType.displayName.uppercase(Locale.getDefault()),
                paymentMethod.lastFour ?: ""
            )
        }

        return methodName
    }

    /**
     * Builds the payment's detail line. The type decides whether the processed date is appended.
     */
    override fun getPaymentDetails(
        addOn: BookingPayment?,
        bookingPaymentsType: BookingPaymentsType
    ): SpannableStringBuilder? {
        // The caller must pass a non-null payment, because the non-null assertion throws on null.
        val builder = when (addOn!!.paymentMethod?.paymentType) {
            PaymentType.MULTI_USE,
            -> {
                val name = context.getString(
                    R.string.fragment_charging_bookings_badge_no_action,
                )
                // A multi-use extension uses the extended wording with the no-action label as its
                // argument. A multi-use payment that is not an extension shows the bare label.
                if (addOn.isExtension) {
                    context.getString(R.string.fragment_charging_bookings_extended, name)
                        .toBuilder()
                        .apply {
                            applyTypefaceWithDefaults(R.font.nunito_semi_bold)
                            applyTypefaceWithDefaults(R.font.nunito_bold_italic, name)
                        }
                } else {
                    ResourceSpannableBuilder(
                        context,
                        name
                    ).apply {
                        applyTypefaceWithDefaults(R.font.nunito_bold_italic)
                    }
                }
            }

            else -> {
                // A zero price has no amount worth showing, so most branches fill the resource
                // with the no-action label instead.
                if (addOn.price.value == 0.toDouble()) {
                    val name = context.getString(R.string.fragment_charging_bookings_badge_no_action)
                            // EV refund is tested before plain EV so refunded EV payments get the
                            // refund wording. This is the one zero-price case that still inserts
                            // the formatted price.
                            if (addOn.isEv && addOn.isRefund) {
                                context.getString(R.string.fragment_charging_bookings_ev_refund, addOn.price.formatted)
                                    .toBuilder()
                                    .apply {
                                        applyTypefaceWithDefaults(R.font.nunito_semi_bold)
                                        applyTypefaceWithDefaults(R.font.nunito_bold_italic, addOn.price.formatted)
                                    }
                            } else if (addOn.isEv) {
                                context.getString(R.string.fragment_charging_bookings_ev_amount_used, name)
                                    .toBuilder()
                                    .apply {
                                        applyTypefaceWithDefaults(R.font.nunito_semi_bold)
                                        applyTypefaceWithDefaults(R.font.nunito_bold_italic, name)
                                    }
                            } else if (addOn.isExtension) {
                                context.getString(R.string.fragment_charging_bookings_extended, name)
                                    .toBuilder()
                                    .apply {
                                        applyTypefaceWithDefaults(R.font.nunito_semi_bold)
                                        applyTypefaceWithDefaults(R.font.nunito_bold_italic, name)
                                    }
                            } else if (addOn.isRefund) {
                                val formatted = addOn.price.formatted
                                context.getString(R.string.fragment_charging_bookings_refunded, formatted)
                                    .toBuilder()
                                    .apply {
                                        applyTypefaceWithDefaults(R.font.nunito_semi_bold)
                                        applyTypefaceWithDefaults(R.font.nunito_bold_italic, formatted)
                                    }
                            } else {
                                ResourceSpannableBuilder(
                                    context,
                                    name
                                ).apply {
                                    applyTypefaceWithDefaults(R.font.nunito_bold_italic)
                                }
                            }

                } else {
                    // This is the default for a plain payment. Each flag check below overrides it,
                    // and the first match in the chain wins.
                    var messageResource = R.string.fragment_charging_bookings_drivers_pay_badge_payment_today
                    val value = addOn.price.formatted

                    if (addOn.isEv && addOn.isRefund) {
                        messageResource = R.string.fragment_charging_bookings_ev_refund
                    } else if (addOn.isEv) {
                        messageResource = R.string.fragment_charging_bookings_ev_amount_used
                    } else if (addOn.isExtension) {
                        messageResource = R.string.fragment_charging_bookings_extended
                    } else if (addOn.hasUsedCredit() && addOn.isRefund) {
                        messageResource = R.string.fragment_charging_bookings_amount_refunded_credit
                    } else if (addOn.isRefund) {
                        messageResource = R.string.fragment_charging_bookings_refunded
                    }

                    // Every resource in this chain takes the formatted price as its single
                    // argument. That same text then gets the bold-italic span.
                    val message = context.getString(messageResource, value)

                    message.toBuilder()
                        .apply {
                            applyTypefaceWithDefaults(R.font.nunito_semi_bold)
                            applyTypefaceWithDefaults(R.font.nunito_bold_italic, value)
                        }
                }
            }
        }

        // HOURLY_DAILY payments return the message as it is. Any other type gets a space and the
        // payment's dateProcessed in parentheses appended, formatted by DateHelper with the flag
        // value passed there.
        if (bookingPaymentsType == BookingPaymentsType.HOURLY_DAILY) {
            return builder
        } else {
            val date = "(${
                DateHelper.formatDate(
                    context,
                    addOn.dateProcessed,
                    65588
                )
            })"
            return builder.append(" ").append(date)
        }
    }


    override fun getDateBadge(
        time: DateTime?,
        bookingPaymentsType: BookingPaymentsType,
        isRelative: Boolean
    ):ResourceSpannableBuilder {
        // MONTHLY bookings use one flag value and every other type uses the other. The chosen
        // value goes straight to formatRelativeDateTime.
        val flags = if (bookingPaymentsType == BookingPaymentsType.MONTHLY) 524304 else 524305
        // isRelative is passed through unchanged. The formatted text is wrapped and given the
        // default font styles.
        return formatRelativeDateTime(
            time,
            context,
            flags,
            isRelative
        )
            .toBuilder()
            .apply {
                applyFontStyles()
            }
    }

    /** The title of a payment row: the payment's details for the booking's payment type. */
    fun getPaymentTitle(addOn: BookingPayment?, bookingPaymentsType: BookingPaymentsType): SpannableStringBuilder? =
        getPaymentDetails(addOn, bookingPaymentsType)

    /** The subtitle of a payment row not yet processed: how it is paid. */
    fun getPaymentSubtitle(addOn: BookingPayment?): String? = getPaymentLabel(addOn)

    /**
     * Uses the same type-to-name mapping as getVehicleName but starts from a payment. A null
     * payment or a payment without a method gives null.
     */
    fun bookingMethodName(addOn: BookingPayment?): String? {
        val paymentMethod = addOn?.paymentMethod ?: return null
        val methodName = when (paymentMethod.paymentType) {
            PaymentType.MULTI_USE,
            PaymentType.CORPORATE,
            -> paymentMethod.name
            PaymentType.PAYPAL -> context.getString(R.string.payment_paypal)
                .uppercase(Locale.getDefault())
            PaymentType.GOOGLE_PAY -> paymentMethod.email
            else -> context.getString(
                R.string.payment_card_number,
                paymentMethod.paymentType.displayName.uppercase(Locale.getDefault()),
                paymentMethod.lastFour ?: ""
            )
        }

        return methodName
    }

    /**
     * Chooses the label by precedence: credit plus cash comes first, then credit alone, then
     * parking credit, then the method name.
     */
    override fun getPaymentLabel(addOn: BookingPayment?): String? {
        var methodLabel: String? = null

        // A payment split between cash and credit names both amounts and the method. The resource
        // receives the cash amount, the credit amount and the method name in that order.
        if (addOn?.hasUsedCreditAndCash() == true) {
            val amount = addOn.paymentAllocation?.cash?.formatted
            val credit = addOn.paymentAllocation?.accountCredit?.formatted
            val method = bookingMethodName(addOn)
            methodLabel = context.getString(
                    R.string.fragment_charging_bookings_payment_used_credit,
                    amount,
                    credit,
                    method
                )
        } else {
            if (addOn?.hasUsedCredit() == true) {
                // Credit used on a refund gets its own wording. Otherwise the plain used-credit
                // text is shown.
                methodLabel = if (!addOn.isRefund) {
                    context.getString(R.string.fragment_charging_bookings_used_credit)
                } else {
                    context.getString(R.string.fragment_charging_bookings_used_credit_refund)
                }
            } else {
                if (addOn?.paymentMethod?.paymentType == PaymentType.PARKING_CREDIT) {
                    methodLabel = context.getString(R.string.fragment_charging_bookings_drivers_pay_parking_credit)
                } else {
                    // A null payment also reaches this line, and bookingMethodName returns null
                    // for it.
                    methodLabel = bookingMethodName(addOn)
                }
            }
        }

        return methodLabel
    }
}
