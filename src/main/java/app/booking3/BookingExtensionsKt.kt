/*
 * Extension functions and properties on Booking decide its lifecycle status, which actions the app
 * offers (barriers, charging, vehicle change, extension, directions, contact, review),
 * payment-card display state and a trimmed LightBooking copy. Most time checks compare the
 * booking's local start, end and max dates with a "now" that is usually rounded to the nearest
 * minute. bookingStatus() picks one BookingStatus from isActiveStartStopSession(), isActive() and
 * isUpcoming() in a fixed order. Many of the action checks then read the booking's status and
 * combine it with time windows such as 15 minutes, 30 minutes or 3 hours around the start or end.
 */
package app.booking3

import com.soldevex.jp.R

import android.content.Context
import android.net.Uri
import app.listing.data.isStartStopListing
import app.payment.PaymentCardState
import bookings.model.BookingStatus
import bookings.model.BookingType
import bookings.model.FailedEvPayment
import bookings.model.LightBooking
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.soldevex.feature.usermanagement.data.model.PaymentMethodDisplayable
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.DurationFieldType
import org.joda.time.Minutes
import org.joda.time.chrono.ISOChronology
import payment.BookingPaymentsType
import payment.toPaymentMethod
import payment.toPrice

/**
 * Upper bound for the great-circle distance, in metres, between the user and the listing's
 * location for isNearbyToBarriers().
 */
private const val MAX_DISTANCE_FROM_BARRIER_IN_METRES = 1609.344

// Defaults to the current time in the listing's timezone, rounded.
fun Booking.isStartStopActive(now: DateTime = DateTime()
    .withZone(DateTimeZone.forID(listing.getTimezone())).minuteOfHour().roundHalfCeilingCopy()): Boolean {
    // Ended only when an end date exists and is not after now; a null end date counts as still
    // open.
    val ended = localEndDate?.isAfter(now) == false
    // Needs a start-stop listing, and a max booking date that is either null or still after now.
    val hasNotReachedMaxBookingDate = listing.isStartStopListing && (localMaxBookingDate()?.isAfter(now) ?: true)
    return !isCancelled && !ended && hasNotReachedMaxBookingDate
}

public fun Booking.getMonthlyDuration(context: Context): kotlin.String {
        val resources = context.getResources()
        // A null pay period falls back to 0 for both the plural choice and the number shown.
        val quantity = monthlyPayPeriod ?: 0
        val argument = monthlyPayPeriod ?: 0
        return resources.getQuantityString(R.plurals.duration_month, quantity, argument)
    }

public fun Booking.getSelectedMonthlyDays(context: Context): kotlin.String {
        val selectedDaysCount = selectedDays?.size
        // Seven and five selected days map to fixed labels; any other count joins the
        // abbreviations, and a null set gives an empty string.
        return if (selectedDaysCount == 7) {
            context.getString(R.string.every_day)
        } else if (selectedDaysCount == 5) {
            context.getString(R.string.weekdays)
        } else {
            (selectedDays ?: emptySet()).joinToString(separator = ", ") { it.toAbbreviatedDayOfWeek() }
        }
    }

public fun Int.toAbbreviatedDayOfWeek(): kotlin.String {
    // Index 0 is Sunday through 6 for Saturday; any other value, including negatives, gives
    // "Unknown".
    return when (this) {
        0 -> "Sun"
        1 -> "Mon"
        2 -> "Tue"
        3 -> "Wed"
        4 -> "Thu"
        5 -> "Fri"
        6 -> "Sat"
        else -> "Unknown"
    }
}

public fun Booking.bookingStatus(): BookingStatus {
        // Milliseconds are dropped so start times on a whole second compare as equal in
        // isActive().
        val now = DateTime().withMillisOfSecond(0)
        // Order matters: a pending cancellation wins over everything, and the cancelled check only
        // runs after the active and upcoming checks, both of which already exclude cancelled
        // bookings.
        return if (cancellationPending == true) {
            BookingStatus.CANCELLATION_PENDING
        } else if (isActiveStartStopSession()) {
            BookingStatus.ACTIVE
        } else if (isActive(now)) {
            BookingStatus.ACTIVE
        } else if (this.isUpcoming(now)) {
            BookingStatus.UPCOMING
        } else if (isCancelled) {
            BookingStatus.CANCELLED
        } else {
            BookingStatus.PAST
        }
    }

public val Booking.isCancelled: kotlin.Boolean
    get() {
        return rawStatus == BookingStatus.CANCELLED
    }

public fun Booking.hasFinished(): kotlin.Boolean {
        // Cancelled, cancellation-pending and past bookings all count as finished.
        return status != BookingStatus.UPCOMING && status != BookingStatus.ACTIVE
    }

public fun Booking.isUpcoming(now: DateTime): Boolean {
        return !this.isCancelled && localStartDate?.isAfter(now) == true
    }

public fun Booking.isActive(now: DateTime): Boolean {
        // Started means the local start is at or before now; a null start never counts as started.
        val startedBookingTime = localStartDate?.isBefore(now) == true || localStartDate?.isEqual(now) == true
        val isInfiniteMonthly = bookingPaymentsType == BookingPaymentsType.MONTHLY && isInfinite == true
        // Despite its name, this is true while the booking is still running: the end is after now,
        // or it is an infinite monthly booking with no end date.
        val endedBookingTime = localEndDate?.isAfter(now) == true || isInfiniteMonthly && localEndDate == null
        // Once the end time has passed, FenbeRo and private-network bookings are never active,
        // even on a start-stop listing.
        if (!endedBookingTime && (isFenbeRo || privateNetwork)) {
            return false
        }
        // Only start-stop listings can stay active past their end date, until the max booking date
        // is reached; for example, with a null end and a null max date this is true.
        val hasNotReachedMaxBookingDate = if (listing.isStartStopListing) {
            val maxBookingDate = localMaxBookingDate()
            // The max booking date is compared with the current time in the listing's timezone.
            if (maxBookingDate != null && !maxBookingDate.isAfter(
                    now.withZone(DateTimeZone.forID(listing.getTimezone()))
                        .minuteOfHour().roundHalfCeilingCopy())
            ) {
                false
            } else {
                localEndDate?.isAfter(now) ?: true
            }
        } else {
            false
        }
        // Example: a start-stop booking that started at 10:00, with no end, no max date and not
        // cancelled, is active at 11:00 through the second condition.
        return !this.isCancelled && startedBookingTime && (endedBookingTime || hasNotReachedMaxBookingDate || isInfiniteMonthly)
    }

public val Booking.isExclusiveEvSpace: kotlin.Boolean
    get() {
        return isFenbeRo && !privateNetwork
    }

public val Booking.isFenbeRoOrPrivateNetwork: kotlin.Boolean
    get() {
        return isFenbeRo || privateNetwork
    }

public fun Booking.isActiveStartStopSession(): Boolean {
        return listing.isStartStopListing && isStartStopActive()
    }

public fun Booking.localEndDate(): DateTime? {
        // withZoneRetainFields keeps the date and clock fields and reads them in the listing's
        // timezone, so the instant shifts rather than the wall-clock time.
        return endDate?.withZoneRetainFields(DateTimeZone.forID(listing.getTimezone()))
    }

public fun Booking.localMaxBookingDate(): DateTime? {
        return maxBookingDate?.withZoneRetainFields(DateTimeZone.forID(listing.getTimezone()))
    }

public fun Booking.localStartDate(): DateTime? {
        return startDate?.withZoneRetainFields(DateTimeZone.forID(listing.getTimezone()))
    }

public fun Booking.canOpenBarriers(currentLatLng: LatLng?): kotlin.Boolean {
        return this.barriersAvailable() && this.isNearbyToBarriers(currentLatLng)
    }

public fun Booking.isWithinOpenBarrierTime(): kotlin.Boolean {
        val now = DateTime().minuteOfHour().roundHalfCeilingCopy()
        // Open barrier time is the active period plus up to 15 minutes before the start and up to
        // 15 minutes after the end.
        return this.isActive(now) || this.startsVerySoon() || endedVeryRecently()
    }

public fun Booking.barriersAvailable(): kotlin.Boolean {
        val now = DateTime().minuteOfHour().roundHalfCeilingCopy()
        // Null and empty barrier lists both mean no barriers.
        val hasBarriers = !listing.barriers.isNullOrEmpty()
        val isWithinOpenBarrierTime = isActive(now) || startsVerySoon() || endedVeryRecently()
        return hasBarriers && isWithinOpenBarrierTime
    }

public fun Booking.canChangeVehicle(): kotlin.Boolean {
        val now = DateTime().minuteOfHour().roundHalfCeilingCopy()
        val isPastBooking = status == BookingStatus.PAST || status == BookingStatus.CANCELLED || status == BookingStatus.CANCELLATION_PENDING
        // Pay-on-arrival bookings lose vehicle change 5 minutes after start: with a start at
        // 09:00, 09:04 still allows it, while 09:05 does not.
        val isPayOnArrivalInvalid = driveUp && !now.isBefore(localStartDate?.plusMinutes(5))
        return !isFenbeRo && !isPastBooking && (!driveUp || !isPayOnArrivalInvalid)
    }

public fun Booking.canRequestDirections(): kotlin.Boolean {
        val activeOrUpcoming = status == BookingStatus.ACTIVE || status == BookingStatus.UPCOMING
        // Past bookings still get directions for 3 hours after their local end.
        val justFinished = DateTime().isAfter(localEndDate) && DateTime().isBefore(localEndDate?.plusHours(3))
        return activeOrUpcoming || status == BookingStatus.PAST && justFinished
    }

public fun Booking.canStartCharging(): kotlin.Boolean {
        // Only ERROR_BLOCKED and ERROR_EXPIRED in paymentCardState set hasFailure, so a WARNING
        // still allows charging.
        val paymentMethodValid = !paymentCardState.hasFailure
        // True when the end is in the future or there is no end date at all.
        val endsInFutureOrInfinite = localEndDate != null && localEndDate?.isAfterNow() ?: true || localEndDate == null
        return paymentMethodValid && endsInFutureOrInfinite
    }

public fun Booking.getDurationInHours(): kotlin.Float? {
        // Monthly bookings have no fixed duration and return null.
        if (bookingPaymentsType == BookingPaymentsType.MONTHLY) {
            return null
        }
        val startDate = localStartDate
        val endDate = localEndDate
        val type = DurationFieldType.minutes()
        if (startDate != null && endDate != null) {
            // Whole minutes between start and end, in the start date's chronology.
            val chronology = startDate.chronology ?: ISOChronology.getInstance()
            // Example: start 10:00 and end 11:30 give 90 minutes, so 1.5 hours.
            return Minutes.minutes(type.getField(chronology).getDifference(endDate.millis, startDate.millis)).minutes / 60f
        }
        // Reached for any non-monthly booking that is missing either date.
        throw IllegalArgumentException("ReadableInstant objects must not be null")
    }

public fun Booking.isNearbyToBarriers(currentLatLng: LatLng?): kotlin.Boolean {
        if (currentLatLng == null) {
            return false
        }
        val listingLatLng = listing.location ?: return false
        val distanceBetweenInMetres = SphericalUtil.computeDistanceBetween(currentLatLng, listingLatLng)
        // The distance is checked only against the listing location, not against each barrier's
        // own position.
        return 0.0 <= distanceBetweenInMetres && distanceBetweenInMetres <= MAX_DISTANCE_FROM_BARRIER_IN_METRES
    }

public fun Booking.isExtendable(now: DateTime = DateTime().minuteOfHour().roundHalfCeilingCopy()): kotlin.Boolean {
        val active = status == BookingStatus.ACTIVE
        val upcoming = status == BookingStatus.UPCOMING
        val justEnded =
            status == BookingStatus.PAST && listing.hasAnpr == true && localEndDate?.plusMinutes(30)?.isAfter(now) == true
        // The status window is also gated by the booking's own isExtendable flag.
        return (active || upcoming || justEnded) && this.isExtendable
    }

public val Booking.isReviewable: kotlin.Boolean
    get() {
        return status == BookingStatus.PAST && driverReview == null
    }

public val Booking.isMonthly: kotlin.Boolean
    get() {
        // Requires both a monthly payment type and the infinite flag, unlike
        // monthlyWithEditablePayment(), which checks only the payment type.
        return bookingPaymentsType == BookingPaymentsType.MONTHLY && isInfinite == true
    }

public fun Booking.userIsContactable(): kotlin.Boolean {
        // Past bookings stay contactable for 3 hours after their local end; a null end makes them
        // not contactable.
        return status == BookingStatus.ACTIVE || status == BookingStatus.UPCOMING || status == BookingStatus.PAST && (localEndDate?.plusHours(3)?.isAfterNow() ?: false)
    }

public fun Booking.getNavigationUri(): Uri {
        return Uri.parse("geo:${listing.location?.latitude},${listing.location?.longitude}")
    }

public val Booking.paymentCardState: PaymentCardState
    get() {
        // A failure value of 0 means no text resource, and WARNING alone shows a retry option
        // without marking a failure.
        return when (hasFailedEvPayment) {
            FailedEvPayment.ERROR_BLOCKED -> PaymentCardState(
                hasFailure = true,
                hasRetry = false,
                failureOnCardText = R.string.payment_failed,
                cardBackground = R.drawable.ic_failed_payment,
                failureAtTopText = R.string.payment_failed_desc,
            )

            FailedEvPayment.ERROR_EXPIRED -> PaymentCardState(
                hasFailure = true,
                hasRetry = false,
                failureOnCardText = R.string.card_expired,
                cardBackground = R.drawable.ic_failed_payment,
                failureAtTopText = R.string.card_expired_desc,
            )

            FailedEvPayment.WARNING -> PaymentCardState(
                hasFailure = false,
                hasRetry = true,
                failureOnCardText = 0,
                cardBackground = R.drawable.ic_hightlight_off,
                failureAtTopText = 0,
            )

            else -> PaymentCardState(
                hasFailure = false,
                hasRetry = false,
                failureOnCardText = 0,
                cardBackground = R.drawable.ic_hightlight_off,
                failureAtTopText = 0,
            )
        }
    }

public fun List<Int>.timedTariffPriceForDuration(duration: Duration): Int? {
        // Looks up the price by whole minutes as the list index; a duration past the end of the
        // list, e.g. 90 minutes on a 60-entry list, uses the last price, and an empty list makes
        // last() throw.
        return getOrNull(duration.standardMinutes.toInt()) ?: last()
    }

public fun Booking.transformToLight(): LightBooking {
    return LightBooking(
        id = id,
        startDate = localStartDate,
        endDate = localEndDate,
        listingId = this.listing.id,
        listingDisplayId = this.listing.displayIdSafe,
        ownerId = listing.owner?.id ?: -1,
        driverId = driver?.id ?: -1,
        vehicleId = vehicle?.id ?: -1,
        type = type(),
        rawStatus = status,
        title = listing.title,
        photos = listing.photos?.getOrNull(0)?.normal?.url?.let { listOf(it) }
            ?: emptyList(),
        driverPrice = driverTotal?.toPrice(),
        paymentSource = paymentMethod,
        bookingPaymentsType = bookingPaymentsType,
        infinite = isInfinite,
        autoPay = autoPay,
        isFenbeRo = isFenbeRo,
        driveupOnly = this.listing.driveupOnly,
        bookAgainEligible = bookAgainEligible,
    )
}

public fun Booking.type(): BookingType {
    // Checks run in priority order, so a start-stop listing is START_STOP even if the booking is
    // also infinite or drive-up.
    return if (listing.isStartStopListing) {
        BookingType.START_STOP
    } else if (isInfinite == true) {
        BookingType.INFINITE
    } else if (listing.payOnExit) {
        BookingType.PAY_ON_EXIT
    } else if (driveUp) {
        BookingType.PAY_ON_ARRIVAL
    } else {
        BookingType.PREBOOK
    }
}

public fun Booking.validPendingInsurance(): kotlin.Boolean {
        return pendingInsuranceExpiresAt?.isAfterNow() ?: false
    }

public fun Booking.endedVeryRecently(): kotlin.Boolean {
        // Measures the time from the local end to now; the limit is 15 minutes, so a booking that
        // ended 10 minutes ago qualifies and one that ended 20 minutes ago does not.
        val diff =  Duration(localEndDate, DateTime())

        // Status is recomputed through bookingStatus() here, not read from the stored status.
        return bookingStatus() == BookingStatus.PAST &&
                (diff.millis / (1000 * 60 * 60 * 24) == 0L) &&
                (diff.millis / (1000 * 60 * 60) == 0L) &&
                diff.standardMinutes <= 15L

    }

public fun Booking.startsVerySoon(): kotlin.Boolean {
        val now = DateTime().minuteOfHour().roundHalfCeilingCopy()

        // Measures the time from the rounded now to the local start; an upcoming booking that
        // starts within 15 minutes qualifies.
        val diff =  Duration(now, localStartDate)

        return isUpcoming(now) &&
                (diff.millis / (1000 * 60 * 60 * 24) == 0L) &&
                (diff.millis / (1000 * 60 * 60) == 0L) &&
                diff.standardMinutes <= 15L
    }

public fun Booking.monthlyWithEditablePayment(): kotlin.Boolean {
        return bookingPaymentsType == BookingPaymentsType.MONTHLY && paymentMethod != null && (status == BookingStatus.ACTIVE || status == BookingStatus.UPCOMING)
    }

public fun Booking.paymentMethodDisplayable(): PaymentMethodDisplayable? {
    // Falls back to the permit when the booking has no payment method.
    return paymentMethod ?: permit
}

public fun getUserDisplayableStatus(status: BookingStatus): Pair<Int, Int> {
    // PAST and any other status share the ended label and icon.
    return when (status) {
        BookingStatus.ACTIVE -> R.string.active to R.drawable.ic_booked
        BookingStatus.UPCOMING -> R.string.booked to R.drawable.ic_compass
        BookingStatus.CANCELLATION_PENDING -> R.string.cancellation_pending to R.drawable.ic_cancelled
        BookingStatus.CANCELLED -> R.string.cancelled to R.drawable.ic_cancelled
        else -> R.string.ended to R.drawable.ic_ended
    }
}
