/*
 * Carries the outcome of a place search between Android components as a Parcelable. The outcome
 * holds the chosen place, optional start and end times, a monthly flag and a monthly option.
 * searchTimes turns it into either a monthly or an hourly/daily SearchTimes and fills in defaults
 * for missing values. writeToParcel and the Parcel constructor use the same field order.
 */
package app.click

import android.os.Parcel
import android.os.Parcelable
import com.soldevex.domain.place.PlaceItem
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import org.joda.time.DateTime

data class SearchRequestResult(
    var startTime: DateTime?,
    var endTime: DateTime?,
    val placeItem: PlaceItem,
    var monthlySearch: Boolean,
    var monthlyOption: MonthlyOption?
) : Parcelable {
    /**
     * Reads in writeToParcel's order; the !! throws NullPointerException if the parcel holds a
     * null place.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as DateTime?,
        parcel.readSerializable() as DateTime?,
        parcel.readParcelable(SearchRequestResult::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readParcelable(SearchRequestResult::class.java.classLoader)
    )

    /**
     * The picked times as search times: a monthly search from the start with the picked option,
     * otherwise start to end. A missing time takes the search screen's default.
     */
    val searchTimes: com.soldevex.feature.searchparking.data.model.SearchTimes
        get() {
            // A local copy gives both branches one fixed start value, since startTime is a var.
            val start = startTime
            return if (monthlySearch) {
                // A monthly search with no option falls back to MonthlyOption.Weekdays().
                com.soldevex.feature.searchparking.data.model.SearchTimes.Monthly(
                    start ?: com.soldevex.feature.searchparking.data.model.defaultMonthlyStartDate(),
                    monthlyOption ?: MonthlyOption.Weekdays()
                )
            } else {
                // The default end is worked out from the start that was actually chosen. If both
                // times are null, the end follows the default start.
                val hourlyStart = start ?: com.soldevex.feature.searchparking.data.model.defaultStartDate()
                com.soldevex.feature.searchparking.data.model.SearchTimes.HourlyDaily(
                    hourlyStart,
                    endTime ?: com.soldevex.feature.searchparking.data.model.defaultEndDateBaseOnStartDate(hourlyStart)
                )
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(startTime)
        parcel.writeSerializable(endTime)
        parcel.writeParcelable(placeItem, flags)
        parcel.writeInt(if (monthlySearch) 1 else 0)
        parcel.writeParcelable(monthlyOption, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which gives the static CREATOR field that Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<SearchRequestResult> {
        override fun createFromParcel(parcel: Parcel): SearchRequestResult {
            return SearchRequestResult(parcel)
        }

        override fun newArray(size: Int): Array<SearchRequestResult?> {
            return arrayOfNulls(size)
        }
    }
}
