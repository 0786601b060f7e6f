/*
 * Builds keyed checkout messages: each entry function reads the pre-book model, a booking or a
 * listing and returns a fixed string key paired with a CheckoutItem, or with null when its
 * condition fails. The pairs then go together to update, which applies them to a BannerRegistry
 * and creates an empty one when none exists yet.
 */
package checkout.state

import bookings.model.BookingStatus
import checkout.model2.BreakdownItem
import checkout.model2.CheckoutEnd
import com.soldevex.feature.checkout.data.model.CheckoutItem
import com.soldevex.feature.checkout.data.model.PreBookCheckoutModel
import com.soldevex.feature.listing.data.model.domain.soldevex.space.JpListing
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.Minutes

fun durationUpgradeMessageEntry(model: PreBookCheckoutModel): Pair<String, CheckoutItem.OneOffParking?> {
    // The chain gives null, not false, when summary data, upgraded date, start or end is missing,
    // or when the end is not a fixed end date time; the check below treats null as not enabled.
    val enabled = model.let { checkoutState ->
        checkoutState.summaryData?.let { summaryData ->
            summaryData.upgradedDate?.let { upgradedTo ->
                checkoutState.startDateTime?.let {
                    checkoutState.endDateTime?.let { endDateTime ->
                        (endDateTime as? CheckoutEnd.EndDateTime)?.let { checkoutEnd ->
                            upgradedTo.isUpgradingMoreThanFiveMins(checkoutEnd)
                        }
                    }
                }
            }
        }
    }
    val item = if (enabled == true) {
        CheckoutItem.OneOffParking
    } else {
        null
    }
    return "DurationUpgrade" to item
}

fun evChargingFeeMessageEntry(
    model: PreBookCheckoutModel
): Pair<String, CheckoutItem.HourlyParking?> {
    return "EvChargingFee" to model.summaryData?.price?.breakdown?.find {
        it.key == "ev_payment"
    }?.let { CheckoutItem.HourlyParking }
}

fun freeParkingMessageEntry(model: PreBookCheckoutModel): Pair<String, CheckoutItem.Unavailable?> {
    // Only a total of exactly zero pennies gives the item; missing summary data or price gives
    // null.
    return "FreeParking:" to model.summaryData?.price?.pennies?.takeIf {
        it.toInt() == 0
    }?.let { CheckoutItem.Unavailable }
}

fun extensionInfoMessageEntry(booking: Booking?): Pair<String, CheckoutItem.EvCharging?> {
    // A null booking never equals UPCOMING, so it gives null.
    val value = if (booking?.status == BookingStatus.UPCOMING) {
        CheckoutItem.EvCharging
    } else {
        null
    }
    return "ExtensionInfo" to value
}

fun listingDisclaimerMessageEntry(listing: JpListing?): Pair<String, CheckoutItem.ListingDisclaimer?> {
    var result: CheckoutItem.ListingDisclaimer? = null
    listing?.disclaimer?.let { disclaimer ->
        result = CheckoutItem.ListingDisclaimer(
            disclaimer = disclaimer,
        )
    }
    return "ListingDisclaimer" to result
}

fun monthlyParkingMessageEntry(model: PreBookCheckoutModel): Pair<String, CheckoutItem.MonthlyParking?> {
    val breakdownItem1 = model.summaryData
        ?.price?.breakdown
        ?.find {
            it.key == "recurring_payment"
        }
    // The item exists only when a recurring_payment line is in the breakdown; the start falls back
    // to the current time and the pay period to 1, and the EV recurring fee line stays null when
    // absent.
    val first =
        breakdownItem1?.let {
            val breakdown = model.summaryData?.price?.breakdown
            val breakdownItem: BreakdownItem? = breakdown?.find {
                it.key == "ev_recurring_payment"
            }

            val startDateTime = model.startDateTime ?: DateTime()
            val monthlyPayPeriod = model.monthlyPayPeriod ?: 1

            CheckoutItem.MonthlyParking(
                startDateTime = startDateTime,
                monthlyPlanInterval = monthlyPayPeriod,
                evChargingRecurringFeeItem = breakdownItem,
            )
        }
    return "MonthlyParking" to first
}

fun noAvailabilityMessageEntry(
    model: PreBookCheckoutModel,
    isRetryable: Boolean = false,
    isContactable: Boolean = false,
): Pair<String, CheckoutItem.NoAvailabilityError?> {
    // An item is made only when the error code is one of the listed values; both flags default to
    // false and go into the item unchanged.
    return "NoAvailabilityError" to model.summaryError?.let { apiError ->
        apiError.takeIf {
            apiError.code in listOf(
                5001,
                5011,
                5012,
                5032,
            )
        }?.let { error ->
            CheckoutItem.NoAvailabilityError(
                summaryError = error,
                isPreBookingADriveUp = isRetryable,
                isAPreBook = isContactable,
            )
        }
    }
}

fun update(
    instance: BannerRegistry?,
    vararg pairs: Pair<String, CheckoutItem?>,
): BannerRegistry {
    return (instance ?: BannerRegistry()).update(*pairs)
}

/**
 * Subtracts the checkout end from the upgraded time in whole minutes, so end 10:00 with upgrade
 * 10:05:59 gives 5 and false, while 10:06 gives 6 and true; an earlier upgrade is negative and
 * false. Math.toIntExact throws ArithmeticException beyond Int range.
 */
private fun DateTime.isUpgradingMoreThanFiveMins(checkoutEnd: CheckoutEnd.EndDateTime): Boolean {
    return Minutes
        .minutes(
            Math.toIntExact(
                Duration(
                    checkoutEnd.dateTime,
                    this,
                )
                    .standardMinutes,
            ),
        )
        .compareTo(Minutes.minutes(5)) > 0
}
