package app.inject

import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import org.joda.time.DateTime

/** The monthly search the reservation flow hands to the search results: start date and option. */
data class JpDateMonthly(val start: DateTime, val option: MonthlyOption)
