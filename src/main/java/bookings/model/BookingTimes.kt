/*
 * Builds a one-line booking time label for the car screen: a day part, then start and end times in
 * lowercase 12-hour form joined by a dash, with a null date giving empty text. Also flags active
 * start-stop sessions.
 */
package bookings.model

import advertising.formatPattern
import androidx.car.app.CarContext
import dates.DateHelper
import org.joda.time.LocalDate
import com.soldevex.jp.R

fun LightBooking.getAutoBookingTime(carContext: CarContext): String =
    StringBuilder().apply {
        if (DateHelper.isToday(startDate)) {
            append(carContext.getString(R.string.booking_time_tomorrow))
        } else if (startDate?.let { LocalDate(it) } == LocalDate().plusDays(1)) {
            append(carContext.getString(R.string.booking_time_today))
        } else append(startDate?.let { it.formatPattern("dd MMM yyyy") } ?: "")
        append(" · ")
        append(
            startDate?.let { it.formatPattern("hh:mmaa") }
                ?.lowercase() ?: ""
        )
        append(" - ")
        append(
            endDate?.let { it.formatPattern("hh:mmaa") }
                ?.lowercase() ?: ""
        )
    }.toString()

val LightBooking.isActiveStartStopSession: Boolean
    get() = type == BookingType.START_STOP && status == BookingStatus.ACTIVE
