/*
 * Summarizes a search query's timing in hours and days. It measures the lead time from now to the
 * start and, for hourly/daily searches only, the length from start to end. Hour values are rounded
 * to two decimals.
 */
package calreno

import com.soldevex.feature.searchparking.data.model.SearchQuery
import com.soldevex.feature.searchparking.data.model.SearchTimes
import com.soldevex.feature.searchparking.data.model.getEndDateTime
import com.soldevex.feature.searchparking.data.model.getStartDateTime
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Minutes
import kotlin.math.round

class SearchSummary(
    val days: Int,
    val hours: Double,
    val endDays: Int?,
    val endHours: Double?
)

fun SearchQuery.summarize(): SearchSummary {
    /**
     * Seconds and milliseconds are dropped from both times, so the lead time is counted in whole
     * minutes.
     */
    val startTime = searchTimes.getStartDateTime().withSecondOfMinute(0).withMillisOfSecond(0)
    val now = DateTime().withSecondOfMinute(0).withMillisOfSecond(0)

    /**
     * The absolute value makes a start in the past count the same as one in the future; a
     * 90-minute gap gives 1.5.
     */
    val leadTimeHours = Math.abs(Minutes.minutesBetween(startTime, now).minutes) / 60.0
    var duration: Int? = null
    var durationHours: Double? = null
    /**
     * Only HourlyDaily searches get endDays and endHours; for all other search types both stay
     * null.
     */
    if (searchTimes is SearchTimes.HourlyDaily) {
        duration = Math.abs(Days.daysBetween(searchTimes.getEndDateTime(), startTime).days)
        durationHours =
            Math.abs(Minutes.minutesBetween(searchTimes.getEndDateTime(), startTime).minutes / 60.0)
    }
    /**
     * Days are counted from the untruncated start and current times, unlike the hours above.
     */
    val days = Math.abs(Days.daysBetween(searchTimes.getStartDateTime(), DateTime()).days)
    /**
     * Hours are rounded to two decimals, so 1.6667 becomes 1.67.
     */
    return SearchSummary(
        days = days,
        hours = round(leadTimeHours * 100.0) / 100.0,
        endDays = duration,
        endHours = durationHours?.let { round(it * 100.0) / 100.0 }
    )
}
