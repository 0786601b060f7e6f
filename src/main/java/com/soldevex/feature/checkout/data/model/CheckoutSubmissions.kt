/*
 * Builds a type label, an extension submission and a normal pre-book submission from a
 * PreBookCheckoutModel. Each builder copies the model's mutable properties into locals first. It
 * returns null if any required value is missing, and otherwise passes the copies into the
 * submission.
 */
package com.soldevex.feature.checkout.data.model

import checkout.model2.BookingExtra
import checkout.model2.CheckoutEnd
import checkout.model2.isValid
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import org.joda.time.DateTime

/**
 * A monthly end maps to the weekday or seven-day label by its option. A null receiver or any other
 * end type falls through to the hourly/daily label.
 */
internal fun PreBookCheckoutModel?.getPreBookType(): String {
    if (this?.endDateTime is CheckoutEnd.Monthly) {
        return when ((endDateTime as CheckoutEnd.Monthly).option) {
            is MonthlyOption.Weekdays -> "prebook-monthly-mon-fri"
            else -> "prebook-monthly-seven-day"
        }
    }
    return "prebook-hourly-daily"
}

internal fun PreBookCheckoutModel.hasSelectedVehicle(): Boolean = vehicle != null

internal fun PreBookCheckoutModel.hasSelectedPaymentMethod(): Boolean = paymentMethod != null

internal fun PreBookCheckoutModel.extendSubmissionModel(
    booking: Booking?,
    time: DateTime?
): ExtendCheckoutSubmission? {
    // The locals read each mutable property once, so the checks below smart-cast them and use the
    // same values that were checked.
    val startDateTime = startDateTime
    // An explicit time overrides the model's end. Without one, only a CheckoutEnd.EndDateTime
    // supplies a value, so a monthly end gives null here.
    val endDateTime =
        time ?: (endDateTime as? CheckoutEnd.EndDateTime)?.dateTime
    val paymentMethod = paymentMethod
    val vehicle = vehicle
    val price = summaryData?.price
    val quoteId = summaryData?.quoteId
    val booking = booking
    // A missing quoteId does not block an extension, unlike in submissionModel.
    return if (
        booking == null ||
        startDateTime == null ||
        endDateTime == null ||
        paymentMethod == null ||
        vehicle == null ||
        price == null
    ) {
        null
    } else {
        ExtendCheckoutSubmission(
            originalBooking = booking,
            startDate = startDateTime,
            endDate = endDateTime,
            vehicle = vehicle,
            paymentMethod = paymentMethod,
            price = price,
            addOns = addOns,
            quoteId = quoteId
        )
    }
}

internal fun PreBookCheckoutModel.submissionModel(
    checkoutType: CheckoutType,
    listing: JpListing?,
    isVoice: Boolean = false,
    holidayExtras: List<BookingExtra>
): CheckoutSubmission? {
    val startDateTime = startDateTime
    val endDateTime = endDateTime
    val paymentMethod = paymentMethod
    val vehicle = vehicle
    val quoteId = summaryData?.quoteId
    val price = summaryData?.price
    val listing = listing
    val requiredInputs = holidayExtras
    return if (
        listing == null ||
        startDateTime == null ||
        !endDateTime.isValid() ||
        paymentMethod == null ||
        vehicle == null ||
        quoteId == null ||
        price == null ||
        // every required extra needs a value before the booking can be submitted
        (requiredInputs.isNotEmpty() && requiredInputs.any { it.required && it.value == null })
    ) {
        null
    } else {
        // A null isAndroidAuto becomes false. The extras become a map from input to value, and for
        // duplicate inputs the last entry wins.
        NormalCheckoutSubmission(
            checkoutType,
            listing,
            startDateTime,
            endDateTime,
            vehicle,
            paymentMethod,
            price,
            quoteId,
            isVoice,
            isAndroidAuto == true,
            addOns,
            withInsurance,
            requiredInputs.associateBy({ it.input }, { it.value })
        )
    }
}
