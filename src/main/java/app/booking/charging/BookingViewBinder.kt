/*
 * Binds a Booking into two view-binding layouts. bindBookingDetails sets the texts, colours and
 * visibilities of the details card, bindBookingPayment fills the payment status row and its badge,
 * and showLoadingState puts the details card into a loading form. Most visibility choices combine
 * the booking status, the payment type and the binding's nullable isEnabled flag, and true, false
 * and null each lead to different branches. The formatters supply the wording, so these functions
 * only choose which text, icon or resource to use.
 */
package app.booking.charging

import com.soldevex.jp.R

import advertising.toDefaultZone
import android.annotation.SuppressLint
import android.view.View
import app.booking3.barriersAvailable
import app.booking3.canRequestDirections
import app.booking3.paymentCardState
import app.booking3.hasFinished
import app.booking3.isActive
import app.booking3.isActiveStartStopSession
import app.booking3.isCancelled
import app.booking3.isExtendable
import app.booking3.isUpcoming
import app.booking3.monthlyWithEditablePayment
import app.booking3.type
import app.format.PaymentLabelFormatter
import app.help.ViewVisibility
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypefaceWithDefaults
import app.ui.binding.BookingDetailsBinding3
import app.ui.binding.BookingStatusBinding
import bookings.model.BookingPayment
import bookings.model.BookingStatus
import bookings.model.BookingType
import com.soldevex.data.model.domain.soldevex.PaymentType
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import androidx.core.content.ContextCompat
import org.joda.time.DateTime
import payment.BookingPaymentsType
import payment.SupportDisplayMode
import payment.toPaymentMethod

/**
 * The lint suppression covers the "ID: " text that is built by concatenation for noteText.
 */
@SuppressLint("SetTextI18n")
fun BookingDetailsBinding3.bindBookingDetails(
    booking: Booking?,
    textFactory: BookingFormatter,
) {
    // With a null booking the function returns at once, so every view keeps whatever an earlier
    // bind left in it.
    val booking = booking ?: return
    priceText.text = booking.listing.title
    // Finished bookings show only the postal code; a null address or postal code clears the text.
    titleText.text =
        if (!booking.hasFinished()) booking.listing.formattedAddress else booking.listing.address?.postalCode
    val isCancelled = booking.status == BookingStatus.CANCELLED || booking.status == BookingStatus.CANCELLATION_PENDING
    // A booking counts as paid when it is monthly or auto-pay and not cancelled. For example, a
    // monthly booking in CANCELLATION_PENDING gives false, which hides timeText and leftIcon.
    val isPaid = (
        booking.bookingPaymentsType ==
            BookingPaymentsType.MONTHLY || booking.autoPay
    ) && !isCancelled
    // When isEnabled is null, all three flags are false, so dateText, addressText, noteText and
    // driverPhoto are all hidden.
    val isDriveUp = isEnabled == false && booking.driveUp
    val isActiveStartStopSession: Boolean = isEnabled == false
    val isUpcomingStartStopSession: Boolean = isEnabled == true
    val timeString: String
    // autoPay wins over isFenbeRo, so an auto-pay EV fleet booking still shows the parking credit
    // text.
    if (booking.autoPay) {
        timeString = root.context.getString(R.string.parking_credit)
    } else {
        if (booking.isFenbeRo) {
            timeString = root.context.getString(R.string.ev_fleet)
        } else {
            timeString = root.context.getString(R.string.driver_details)
        }
    }
    timeText.text = timeString
    timeText.visibility = if (isPaid) View.VISIBLE else View.GONE
    subtitleText.visibility = if (isCancelled) View.VISIBLE else View.GONE
    dateText.text = root.context.getString(R.string.booking_reference, booking.id)
    dateText.visibility =
        if (isActiveStartStopSession) {
            View.VISIBLE
        } else {
            View.GONE
        }
    addressText.text = textFactory.getBookingTitle(booking)
    addressText.visibility =
        if (isUpcomingStartStopSession) {
            View.VISIBLE
        } else {
            View.GONE
        }
    noteText.text = "ID: ${booking.listing.id}"
    noteText.visibility = if (isDriveUp) View.VISIBLE else View.GONE
    leftIcon.visibility = if (isPaid) View.VISIBLE else View.GONE
    // isDriveUp and the active flag both need isEnabled to be false, so this reduces to:
    // cancelled, with isEnabled not null.
    rightIcon.visibility = if (isCancelled && (isDriveUp || isActiveStartStopSession || isUpcomingStartStopSession)) View.VISIBLE else View.GONE
    // isDriveUp already implies isActiveStartStopSession, so middleIcon follows isDriveUp alone.
    middleIcon.visibility = if (isDriveUp && (isActiveStartStopSession || isUpcomingStartStopSession)) View.VISIBLE else View.GONE
    driverPhoto.visibility = if (isActiveStartStopSession || isUpcomingStartStopSession) View.VISIBLE else View.GONE
    // autoPay is tested before status, so an auto-pay ACTIVE booking gets text_blue rather than
    // bg_green.
    timeText.setTextColor(
        when {
            booking.autoPay -> ContextCompat.getColor(root.context, R.color.text_blue)
            booking.status == BookingStatus.ACTIVE -> ContextCompat.getColor(root.context, R.color.bg_green)
            booking.status == BookingStatus.UPCOMING -> ContextCompat.getColor(root.context, R.color.bg_blue)
            else -> ContextCompat.getColor(root.context, R.color.text_blue)
        },
    )
    with(bookingStatus) {
        // Only UPCOMING and ACTIVE get a circle; any other status clears the background to null.
        iconView.background =
            when (booking.status) {
                BookingStatus.UPCOMING -> ContextCompat.getDrawable(root.context, R.drawable.circle_blue)
                BookingStatus.ACTIVE -> ContextCompat.getDrawable(root.context, R.drawable.circle_green)
                else -> null
            }
        labelView.text = textFactory.getStatusBadge(booking)
    }
    // The time is sampled once, so isActive and isUpcoming judge the same instant.
    val currentTime = DateTime()
    with(dates) {
        // The support button needs a current prebook, a canCallCs that is neither null nor
        // SHOW_NOTHING, and isEnabled true; if any of these fails, it is hidden.
        if ((booking.isActive(currentTime) || booking.isUpcoming(currentTime)) &&
            booking.type() == BookingType.PREBOOK &&
            booking.canCallCs != null &&
            booking.canCallCs != SupportDisplayMode.SHOW_NOTHING &&
            isEnabled == true
        ) {
            ViewVisibility.show(root)
            val iconResId =
                if (booking.canCallCs == SupportDisplayMode.CALL_CS) {
                    R.drawable.ic_pb_phone_floating
                } else {
                    R.drawable.ic_messages_floating
                }
            // Inside with(dates), a bare root would mean dates.root, so the card's own root is
            // named explicitly.
            imageView.setImageDrawable(ContextCompat.getDrawable(this@bindBookingDetails.root.context, iconResId))
        } else {
            ViewVisibility.hide(root)
        }
    }
    directions.root.visibility = if (booking.canRequestDirections() && isEnabled == false) View.VISIBLE else View.GONE
    val rating = booking.driverReview?.rating
    // A rating shows only for PAST bookings without directions and with a rating above zero,
    // displayed as its toInt value. Otherwise the label is cleared as well as hidden, so a reused
    // view shows no stale number.
    if (booking.status == BookingStatus.PAST && !booking.canRequestDirections() && rating != null && rating > 0) {
        driverRating.label.text = rating.toInt().toString()
        driverRating.root.visibility = View.VISIBLE
    } else {
        driverRating.label.text = null
        driverRating.root.visibility = View.GONE
    }
    btnOpenBarrier.visibility = if (booking.barriersAvailable()) View.VISIBLE else View.GONE
    // Rebooking is offered only for hourly/daily bookings that are not drive-up, not on a private
    // network, are eligible, and have isEnabled true. The button is labelled modify_booking.
    if (!booking.driveUp &&
        booking.bookingPaymentsType ==
        BookingPaymentsType.HOURLY_DAILY &&
        isEnabled == true &&
        !booking.privateNetwork &&
        booking.bookAgainEligible
    ) {
        ViewVisibility.show(btnRebook)
        btnRebook.text = btnRebook.context.getString(R.string.modify_booking)
    } else {
        ViewVisibility.hide(btnRebook)
    }
    bookingDates.apply {
        // The start date is moved to the default zone first; a null start date is passed on to
        // getDateBadge as null.
        subtitleText.text =
            textFactory.getDateBadge(booking.localStartDate?.toDefaultZone(), booking.bookingPaymentsType, bold = false)
        // The end date is shown only for bookings that are not open-ended and have an end date.
        // Otherwise the title shows monthly_pass or book_now in bold, with the "now" icon.
        if (!booking.isActiveStartStopSession() && booking.isInfinite != true &&
            booking.type() != BookingType.INFINITE &&
            booking.localEndDate != null
        ) {
            titleText.text = textFactory.getDateBadge(booking.localEndDate?.toDefaultZone(), booking.bookingPaymentsType, bold = false)
            iconView.setImageResource(R.drawable.ic_contact_clock)
        } else {
            val bookingStringRes =
                if (booking.bookingPaymentsType == BookingPaymentsType.MONTHLY) {
                    R.string.monthly_pass
                } else {
                    R.string.book_now
                }
            val timeToShowNow = root.context.getString(bookingStringRes)
            titleText.text =
                ResourceSpannableBuilder(root.context, timeToShowNow)
                    .apply { applyTypefaceWithDefaults(R.font.bold) }
            iconView.setImageResource(R.drawable.ic_contact_now)
        }
    }
    messageButton.apply {
        // Visibility and label follow different rules. An extendable booking with isEnabled false
        // is shown, but labelled help, not extend.
        if (this@bindBookingDetails.isEnabled == true || booking.isExtendable()) {
            ViewVisibility.show(this)
        } else {
            ViewVisibility.hide(this)
        }
        text =
            if (this@bindBookingDetails.isEnabled == true) {
                if (booking.isExtendable()) {
                    root.context.getString(R.string.extend)
                } else {
                    root.context.getString(R.string.cs_message)
                }
            } else {
                root.context.getString(R.string.help)
            }
    }
    // The access code needs isEnabled false, a booking that is not cancelled, and a barcode.
    btnAccessCode.visibility = if (isEnabled == false && !booking.isCancelled && booking.barcode != null) View.VISIBLE else View.GONE
    // This reads the visibilities set just above, so it must stay after them. btnAccessCode does
    // not count toward showing the divider.
    divider.visibility =
        if (btnOpenBarrier.visibility == View.GONE && btnRebook.visibility == View.GONE && messageButton.visibility == View.GONE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    btnYourCharger.visibility = if (booking.privateNetwork) View.VISIBLE else View.GONE
    // Only whether hasFailedEvPayment is non-null is checked, not its value, and obscurePayments
    // must also be true.
    val failedEvPayment = booking.hasFailedEvPayment != null && booking.obscurePayments
    tripInfo.contentLayout.visibility = if (failedEvPayment) View.VISIBLE else View.GONE
    // Enabling is independent of visibility: a payment-card failure disables the button even while
    // it is shown.
    btnYourCharger.isEnabled = !booking.paymentCardState.hasFailure
}

/**
 * Fills the payment status row. An add-on payment, when given, takes priority over the booking's
 * own payment method. Both arguments may be null.
 */
fun BookingStatusBinding.bindBookingPayment(
    booking: Booking?,
    addOn: BookingPayment?,
    textFactory: BookingFormatter,
    paymentTextFactory: PaymentLabelFormatter,
) {
    val addOnPaymentMethod = addOn?.paymentMethod
    val bookingPaymentMethod = booking?.paymentMethod
    val bookingStatus = booking?.status
    // A null booking also counts as in progress, because its null status matches neither cancelled
    // value. So with booking and addOn both null, the spinner shows.
    val isInProgress = bookingStatus != BookingStatus.CANCELLED && booking?.status != BookingStatus.CANCELLATION_PENDING && addOn == null
    badgeView.apply {
        // Badge priority: credit plus cash, or in progress, hides it. Credit only shows the logo.
        // Otherwise the booking's method icon is shown, then the add-on's method icon unless that
        // is parking credit.
        if (addOn?.hasUsedCreditAndCash() == true || isInProgress) {
            visibility = View.GONE
            // A resource id of 0 clears the image, so a hidden badge keeps no old icon.
            setImageResource(0)
        } else if (addOn?.hasUsedCredit() == true && addOn.hasUsedCreditAndCash() == false) {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_jp_logo_small)
        } else if (bookingPaymentMethod != null) {
            visibility = View.VISIBLE
            setImageResource(bookingPaymentMethod.paymentType.drawableId)
        } else if (addOnPaymentMethod != null) {
            if (addOnPaymentMethod.paymentType == PaymentType.PARKING_CREDIT) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setImageResource(addOnPaymentMethod.paymentType.drawableId)
            }
        } else {
            visibility = View.GONE
            setImageResource(0)
        }
    }
    if (isInProgress) {
        progressBar.visibility = View.VISIBLE
        subtitleView.visibility = View.GONE
        titleView.visibility = View.GONE
        statusInclude.root.visibility = View.GONE
        changePaymentMethod.visibility = View.GONE
    } else {
        progressBar.visibility = View.GONE
        subtitleView.visibility = View.VISIBLE
        titleView.visibility = View.VISIBLE
        // Monthly bookings with an editable payment hide the status include. An add-on shows it.
        // Otherwise it shows only when a receipt id above zero exists.
        statusInclude.root.visibility =
            if (booking?.monthlyWithEditablePayment() == true) {
                View.GONE
            } else if (addOn != null) {
                View.VISIBLE
            } else {
                val receiptId = booking?.receiptId
                if (receiptId != null && receiptId > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        changePaymentMethod.visibility = if (booking?.monthlyWithEditablePayment() == true) View.VISIBLE else View.GONE
    }
    // Texts are set even while in progress, when titleView and subtitleView are hidden.
    when (bookingStatus) {
        // Both cancelled states share a subtitle with a bold highlighted part; only the title
        // differs.
        BookingStatus.CANCELLATION_PENDING -> {
            subtitleView.text =
                ResourceSpannableBuilder(root.context, root.context.getString(R.string.cancelled))
                    .apply { applyTypefaceWithDefaults(R.font.bold, root.context.getString(R.string.cancelled_highlight)) }
            titleView.text =
                root.context.getString(R.string.cancellation_pending)
        }

        BookingStatus.CANCELLED -> {
            subtitleView.text =
                ResourceSpannableBuilder(root.context, root.context.getString(R.string.cancelled))
                    .apply { applyTypefaceWithDefaults(R.font.bold, root.context.getString(R.string.cancelled_highlight)) }
            val titleStringRes =
                if (addOn?.hasUsedCredit() == true && addOn.hasUsedCreditAndCash() == false) {
                    R.string.parking_credit_refunded
                } else {
                    R.string.payment_refunded
                }
            titleView.text = root.context.getString(titleStringRes)
        }

        else -> {
            // Same priority as the status include: editable monthly payment first, then the
            // add-on, then the booking's own action badge and vehicle name, even when booking is
            // null.
            if (booking?.monthlyWithEditablePayment() == true) {
                subtitleView.text = paymentTextFactory.formatLabel(booking.paymentMethod)
                titleView.text =
                    paymentTextFactory.formatDetail(
                        booking.paymentMethod,
                        root.context,
                    )
            } else if (addOn != null) {
                subtitleView.text = textFactory.getPaymentBadge(addOn)
                titleView.text = textFactory.getPaymentLabel(addOn)
            } else {
                subtitleView.text = textFactory.getActionBadge(booking)
                titleView.text = textFactory.getVehicleName(booking?.paymentMethod)
            }
        }
    }
}

/**
 * Sets isEnabled to true, so a later bindBookingDetails call treats the card as an upcoming
 * session. This keeps addressText visible and allows the support and rebook branches.
 */
fun BookingDetailsBinding3.showLoadingState() {
    isEnabled = true
    bookingStatus.root.visibility = View.VISIBLE
    addressText.visibility = View.VISIBLE
}
