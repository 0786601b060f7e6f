/*
 * Declares booking entry points: building an Intent for a placeItem with optional dates, a
 * recurrence flag and a MonthlyOption, and a suspending bookPlace call.
 */
package booking

import android.content.Intent
import com.soldevex.domain.place.PlaceItem
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import org.joda.time.DateTime

public interface BookingIntents {
    public fun createBookingIntent(
        dateTime: DateTime? = null,
        dateTime2: DateTime? = null,
        placeItem: PlaceItem,
        isRecurring: Boolean = false,
        monthlyOption: MonthlyOption? = null
    ): Intent

    /**
     * Every parameter is optional, and the result is typed Any, so callers must check its type
     * themselves.
     */
    public suspend fun bookPlace(
        placeItem: PlaceItem? = null,
        dateTime: DateTime? = null,
        dateTime2: DateTime? = null,
        doubleValue: Double? = null,
        num: Int? = null,
        bool: Boolean? = null,
        bool2: Boolean? = null
    ): Any
}
