package advertising

import com.soldevex.jp.R

import android.content.Context
import android.text.format.DateUtils
import dates.DateHelper
import app.text.spans.TextJoiner
import java.util.TimeZone
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * formatTimeFirst is passed as false, so the date comes first in the joined text; a null receiver
 * gives an empty string.
 */
fun DateTime?.formatDateTimeDefault(context: Context, flags: Int = DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME): String = formatRelativeDateTime(this, context, flags, false);

/**
 * Integer division drops the leftover milliseconds, so 1999 ms gives 1.
 */
val DateTime.epochSeconds: Long get() = this.millis / 1000

// Two-digit day of the month, then the month's text, prefixed with "today" or the abbreviated weekday
fun DateTime.formatTimeWithLabel(context: Context): String {
    val day = this.dayOfMonth().get()
    // Pads single-digit days by hand: 5 becomes "05", while 12 stays "12".
    val paddedDay = if (day < 10) "0$day" else day.toString()
    val property = this.chronology.monthOfYear()
    val dayText = "$paddedDay ${property.getAsText(this.millis, null)}"
    // Today gets the msg_today string; any other day gets DateHelper's abbreviated weekday.
    val dayLabel = if (DateHelper.isToday(this)) context.getString(R.string.msg_today) else DateHelper.formatDate(context, this, DateUtils.FORMAT_ABBREV_WEEKDAY or DateUtils.FORMAT_SHOW_WEEKDAY)
    return "$dayLabel $dayText"
}

fun DateTime.formatPattern(pattern: String): String = DateTimeFormat.forPattern(pattern).print(this);
fun DateTime.toDefaultZone(): DateTime = this.withZone(DateTimeZone.forTimeZone(TimeZone.getDefault()));
fun DateTime.toTimeZone(listingTimezone: TimeZone): DateTime = this.withZone(DateTimeZone.forTimeZone(listingTimezone));

fun Duration.formatDuration(context: Context): String
{
    val days = (this.getStandardDays()).toInt();
    // Hours and minutes are taken as remainders within a day and an hour: 26 h 30 m gives days 1,
    // inHours 2, inMins 30.
    val inHours =  (this.getStandardHours()).toInt() % 24;
    val inMins =  (this.getStandardMinutes()).toInt() % 60;
    val sb = TextJoiner();
    sb.withDelimiter(" ")

    if (days > 0) {
        // Exactly one day with no extra hours is shown as 24 hours rather than 1 day, plus any
        // minutes: 1 d 0 h 15 m gives 24 hours 15 minutes.
        if (days == 1 && inHours == 0) {
            sb.append(context.resources.getQuantityString(R.plurals.plurals_hours, 24, 24))
            if (inMins > 0)
                sb.append(context.resources.getQuantityString(R.plurals.plurals_minutes, inMins, inMins))
        } else
        {
            // From here on minutes are dropped, so 2 d 3 h 40 m gives 2 days 3 hours.
            sb.append(context.resources.getQuantityString(R.plurals.plurals_days, days, days))
            if (inHours > 0)
                sb.append(context.resources.getQuantityString(R.plurals.plurals_hours, inHours, inHours))
        }
    } else if (inHours > 0) {
        sb.append(context.resources.getQuantityString(R.plurals.plurals_hours, inHours, inHours))
        if (inMins > 0)
            sb.append(context.resources.getQuantityString(R.plurals.plurals_minutes, inMins, inMins))
    } else {
        // Under an hour uses the standalone minutes plural, 0 included; seconds are cut off, so 59
        // s shows as 0 minutes.
        sb.append(context.resources.getQuantityString(R.plurals.plurals_minutes_standalone, inMins, inMins))
    }
    return sb.text.toString();
}

fun Period.formatPeriod(context: Context): String
{
    // Normalizing moves overflow into larger fields using standard lengths, e.g. 90 minutes
    // becomes 1 hour 30 minutes and 2 weeks become 14 days, since this type has no weeks field.
    val refinedPeriod = this.normalizedStandard(PeriodType.yearMonthDayTime());
    val years: Int = refinedPeriod.getYears()
    val months: Int = refinedPeriod.getMonths()
    val days : Int = refinedPeriod.getDays();
    val hours : Int  = refinedPeriod.getHours();
    val mins: Int = refinedPeriod.getMinutes()
    val sb = TextJoiner();
    sb.withDelimiter(" ")

    // With no hour or larger unit present, only minutes are shown, through the standalone plural.
    if (years < 1 && months < 1 && days < 1 && hours < 1)
    {
        val fixedZeroMins = context.resources.getQuantityString(R.plurals.plurals_minutes_standalone, mins , mins)
        sb.append(fixedZeroMins)
    }
    else if (years < 1 && months < 1 && days < 1)
    {
        sb.append( context.resources.getQuantityString(R.plurals.plurals_hours , hours, hours))
        if (mins > 0)
            sb.append( context.resources.getQuantityString(R.plurals.plurals_minutes, mins , mins))
    }
    else if (years < 1 && months < 1)
    {
        // Same rule as formatDuration: one day and zero hours reads as 24 hours plus any minutes.
        if (days == 1 && hours == 0)
        {
            sb.append(context.resources.getQuantityString(R.plurals.plurals_hours, 24, 24) )
            if (mins > 0)
                sb.append(context.resources.getQuantityString(R.plurals.plurals_minutes, mins, mins))
        }
        else
        {
            sb.append(context.resources.getQuantityString(R.plurals.plurals_days, days, days))
            if (hours > 0)
                sb.append( context.resources.getQuantityString(R.plurals.plurals_hours , hours, hours))
        }
    }
    else if (years < 1)
    {
        // From a month up the second unit is days and hours are dropped: 1 month 3 days 5 hours
        // gives 1 month 3 days.
        sb.append(context.resources.getQuantityString(R.plurals.plurals_months, months, months))
        if (days > 0)
            sb.append(context.resources.getQuantityString(R.plurals.plurals_days, days, days))
    }
    else
    {
        // A year or more shows years plus any months; days and smaller units are dropped.
        sb.append(context.resources.getQuantityString(R.plurals.plurals_years, years, years))
        if (months > 0)
            sb.append(context.resources.getQuantityString(R.plurals.plurals_months, months, months))
    }
    return sb.text.toString()
}

fun formatRelativeDateTime(dateTime: DateTime?, context: Context, flags:Int, formatTimeFirst: Boolean) : String =
    when {
        dateTime == null -> ""
        else -> {
            val hasDate = (flags and DateUtils.FORMAT_SHOW_DATE) == DateUtils.FORMAT_SHOW_DATE
            val hasTime = (flags and DateUtils.FORMAT_SHOW_TIME) == DateUtils.FORMAT_SHOW_TIME
            val hasYear = (flags and DateUtils.FORMAT_SHOW_YEAR) == DateUtils.FORMAT_SHOW_YEAR
            val hasWeekday = (flags and DateUtils.FORMAT_SHOW_WEEKDAY) == DateUtils.FORMAT_SHOW_WEEKDAY
            val flagsWithDate = when {
                // The date half must not show a time; each xor here and below runs only when its
                // bit is known to be set, so it can only clear that bit.
                hasTime -> flags xor DateUtils.FORMAT_SHOW_TIME
                else -> flags
            }
            val formattedDate = when {
                // Today and yesterday are replaced by resource strings; yesterday compares the
                // value's local date in its own chronology with the current date minus one day.
                DateHelper.isToday(dateTime) -> context.getString(R.string.msg_today)
                LocalDate(dateTime.millis, dateTime.chronology)
                    .equals(LocalDate().minusDays(1)) -> context.getString(R.string.msg_yesterday)
                else -> DateHelper.formatDate(
                    context, dateTime, flagsWithDate or DateUtils.FORMAT_SHOW_DATE
                ) ?: ""
            }
            val timeWithoutDate = if (hasDate) flags xor DateUtils.FORMAT_SHOW_DATE else flags
            val timeToLoad =
                (if (hasYear) timeWithoutDate xor DateUtils.FORMAT_SHOW_YEAR else timeWithoutDate) or DateUtils.FORMAT_SHOW_TIME
            val timeToLoad2 = (if (hasWeekday) timeToLoad xor DateUtils.FORMAT_SHOW_WEEKDAY else timeToLoad)
            val formattedTime = DateHelper.formatDate(context, dateTime, timeToLoad2) ?: ""
            // When neither the date flag nor the time flag is set, both halves are still formatted
            // and joined by a template below.
            when {
                hasDate && !hasTime -> // only return date
                    formattedDate

                !hasDate && hasTime -> // only return time
                    formattedTime

                formatTimeFirst -> context.getString(
                    R.string.template_join_base_time_first,
                    formattedDate,
                    formattedTime
                )

                else -> context.getString(
                    R.string.template_join_base,
                    formattedDate,
                    formattedTime
                )
            }
        }
    }

/**
 * Values of 10 and above are returned as plain text; 7 gives "07".
 */
fun padTwoDigits(n: Int) = if (n < 10) "0" + n else n.toString()

/** [padTwoDigits] of this number: 7 gives "07". */
@JvmName("padTwoDigitsOf")
fun Int.padTwoDigits() = padTwoDigits(this)

/**
 * Tries the formatters in order and returns the first successful parse; any exception counts as a
 * miss, and null input or no match gives null.
 */
fun parseWithFormatters(timeStr: String?, vararg dateTimeFormatters: DateTimeFormatter): DateTime? {
    if (timeStr == null) {
        return null
    } else {
        var dateTime: DateTime?
        for (i in dateTimeFormatters) {
            try {
                dateTime = DateTime.parse(timeStr, i)
            } catch (e: Exception) {
                dateTime = null
            }
            if (dateTime != null) {
                return dateTime
            }
        }
    }
    return null;
}

fun DateTime.roundToMinutes(intval: Int = 5,
                             roundUp: Boolean = false,
                             roundDown: Boolean = false
): DateTime {
    // The interval must divide 60 so steps line up with the hour: 5, 10, 15 and 30 pass, while 7
    // throws IllegalArgumentException.
    require(intval >= 1 && (60 % intval == 0)) { "minutes must be a factor of 60" }
    val dt = this
    val low: DateTime = dt.hourOfDay().roundFloorCopy()
    // Minutes since the start of the hour, with seconds kept as a fraction: 10:07:30 gives 7.5.
    val diff = Duration(low, dt).millis / 60000.0
    val multiplier = diff / intval
    var approx = 0
    // roundUp wins if both flags are set; with neither, roundToInt rounds to nearest with halves
    // going up, so 10:07:30 at interval 5 gives multiplier 1.5, which rounds to 10:10, while
    // rounding down gives 10:05.
    when {
        roundUp -> approx = Math.ceil(multiplier).toInt()
        roundDown -> approx = Math.floor(multiplier).toInt()
        else -> approx = multiplier.roundToInt()
    }
    // Adding whole intervals to the hour start can reach the next hour: 10:58 rounded up at
    // interval 5 gives approx 12, so 11:00.
    return low.plusMinutes(approx * intval)
}
