/*
 * Extension functions over the two SearchTimes cases, Monthly and HourlyDaily. They supply default
 * start and end times for a new search, turn a search's times into display text, and convert them
 * into DatesModel and checkout values. They also decide, from the length of an hourly or daily
 * search, whether to offer a monthly upsell.
 */
package com.soldevex.feature.searchparking.data.model

import app.searchparking.ui.BookingTextFormatter
import advertising.roundToMinutes
import app.booking3.toAbbreviatedDayOfWeek
import checkout.model2.CheckoutEnd
import dates.DatesModel
import datetime.isRelativeDay
import android.content.Context
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * A daily search of 90 or more whole days counts as exceeding the limit, which also turns the
 * monthly upsell off.
 */
private const val MAX_DAILY_SEARCH_DAYS: Int = 90
/**
 * Hourly or daily searches of at least 28 whole days can prompt a monthly upsell, up to the 90-day
 * limit.
 */
private const val UPSELL_MONTHLY_THRESHOLD: Int = 28

/**
 * The current time, with milliseconds cleared, rounded by roundToMinutes to a 15-minute step.
 */
fun defaultStartDate(): DateTime =
    DateTime().withMillisOfSecond(0).roundToMinutes(15, true, false)

/**
 * For example, a 09:00 start gives an end at 00:00 the next day.
 */
fun defaultEndDateBaseOnStartDate(startDate: DateTime): DateTime = startDate.plusHours(15)

fun defaultMonthlyStartDate(): DateTime =
    DateTime().withTimeAtStartOfDay()

fun SearchTimes.getSearchStartAndEnd(
    context: Context,
    badge: Boolean = false,
    detailed: Boolean = false,
    textFactory: BookingTextFormatter,
): Pair<CharSequence, CharSequence> = when (this) {
    is SearchTimes.Monthly -> {
        textFactory.formatDate(start, dateOnly = true) to
            textFactory.monthlyBadge(
                when (val option = option) {
                    is MonthlyOption.SelectedDays -> option.selectedDays.joinToString(", ") { it.toAbbreviatedDayOfWeek() }
                    else -> context.getString(option.srpDescription)
                },
                badge,
            )
    }
    is SearchTimes.HourlyDaily -> {
        // In detailed mode, relative days are formatted by textFactory and other days with a fixed
        // pattern such as "Mon, 03 Jun, 14:30". A null time gives an empty string.
        if (detailed) {
            val startText = start?.let {
                if (it.isRelativeDay()) textFactory.formatDate(it, dateOnly = false) else it.toString("EEE, dd MMM, HH:mm")
            } ?: ""
            val endText = end?.let {
                if (it.isRelativeDay()) textFactory.formatDate(it, dateOnly = false) else it.toString("EEE, dd MMM, HH:mm")
            } ?: ""
            startText to endText
        } else {
            textFactory.formatDate(start, dateOnly = false) to textFactory.formatDate(end, dateOnly = false)
        }
    }
}

/**
 * Monthly searches have no end date, so they give null here.
 */
fun SearchTimes.toDatesModel(): DatesModel? =
    getStartDateTime().let { start -> getEndDateTime()?.let { end -> DatesModel(start, end) } }

fun SearchTimes.toCheckoutStart(): DateTime =
    when (this) {
        is SearchTimes.Monthly -> start
        is SearchTimes.HourlyDaily -> start
    }

fun SearchTimes.toCheckoutEnd(): CheckoutEnd =
    when (this) {
        is SearchTimes.Monthly -> CheckoutEnd.Monthly(option)
        is SearchTimes.HourlyDaily -> CheckoutEnd.EndDateTime(end)
    }

fun SearchTimes.getStartDateTime(): DateTime =
    when (this) {
        is SearchTimes.Monthly -> start
        is SearchTimes.HourlyDaily -> start
    }

fun SearchTimes.getEndDateTime(): DateTime? =
    when (this) {
        is SearchTimes.Monthly -> null
        is SearchTimes.HourlyDaily -> end
    }

/**
 * Days.daysBetween counts whole days. For example, 30 days gives true, 95 days gives false because
 * of the 90-day limit, and any Monthly search gives false.
 */
fun SearchTimes.shouldUpsellMonthly(): Boolean {
    return when (this) {
        is SearchTimes.HourlyDaily ->
            Days.daysBetween(start, end).days >= UPSELL_MONTHLY_THRESHOLD && !hasDailySearchTimeExceedingNinetyDays()
        else -> false
    }
}

fun SearchTimes.hasDailySearchTimeExceedingNinetyDays(): Boolean =
    when (this) {
        is SearchTimes.HourlyDaily ->
            Days.daysBetween(start, end).days >= MAX_DAILY_SEARCH_DAYS
        else -> false
    }

/** The search's start, in the property form its readers use. */
val SearchTimes.startDateTime: DateTime
    @JvmName("startDateTimeOf") get() = getStartDateTime()

/** The search's end; monthly searches have none. */
val SearchTimes.endDateTime: DateTime?
    @JvmName("endDateTimeOf") get() = getEndDateTime()
