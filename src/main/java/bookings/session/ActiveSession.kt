/*
 * Extension helpers for ActiveStartStopSession: one measures the time from the booking's local
 * start to now in the listing's timezone, and the other picks a tariff for that duration. The
 * timed tariff table is used only on whole minutes, unless rounding is ignored or no default is
 * given.
 */
package bookings.session

import app.booking3.timedTariffPriceForDuration
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration

fun ActiveStartStopSession.calculateCurrentTariff(
    currentDuration: Duration? = null,
    defaultTariff: Int? = null,
    ignoreRoundingRules: Boolean = false
): Int? {
    val tariffs = timedTariffs

    // Example: 90 s gives 90 % 60 = 30, so defaultTariff is returned unless it is null or
    // ignoreRoundingRules is set.
    return when {
        tariffs == null -> defaultTariff
        currentDuration == null -> defaultTariff
        (currentDuration.millis / 1000).toInt() % 60 == 0 || defaultTariff == null || ignoreRoundingRules -> tariffs.timedTariffPriceForDuration(
            currentDuration
        )
        else -> defaultTariff
    }
}

fun ActiveStartStopSession.currentDuration(): Duration? {
    val localStartDate = booking.localStartDate ?: return null
    val now = DateTime().withZone(
        DateTimeZone.forID(booking.listing.getTimezone())
    )
    return Duration(localStartDate, now)
}
