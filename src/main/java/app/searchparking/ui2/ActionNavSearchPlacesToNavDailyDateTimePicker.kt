/*
 * Describes the navigation from place search to the daily date-time picker, carrying an optional
 * place item and the monthly-search flag. Reading `arguments` builds a new Bundle each time, under
 * fixed string keys. `hashCode` and `toString` also include the fixed values, so they stay in line
 * with the six keys the Bundle holds.
 */
package app.searchparking.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soldevex.R
import com.soldevex.domain.place.PlaceItem
import org.joda.time.DateTime
import java.io.Serializable

// Start and end dates are always null; the airport and US reservation flags are always false.
data class ActionNavSearchPlacesToNavDailyDateTimePicker(
    val placeItem: PlaceItem?,
    val monthlySearch: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_nav_search_places_to_nav_daily_date_time_picker_2

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // as Parcelable. If a type implements neither, every read of `arguments` throws.
            if (Parcelable::class.java.isAssignableFrom(DateTime::class.java)) {
                result.putParcelable("key_start_date", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
                result.putSerializable("key_start_date", null as Serializable?)
            } else {
                throw UnsupportedOperationException(DateTime::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(DateTime::class.java)) {
                result.putParcelable("key_end_date", null as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
                result.putSerializable("key_end_date", null as Serializable?)
            } else {
                throw UnsupportedOperationException(DateTime::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null placeItem is still written under its key, because the cast is to a nullable
            // type.
            if (Parcelable::class.java.isAssignableFrom(PlaceItem::class.java)) {
                result.putParcelable("key_place_item", this.placeItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PlaceItem::class.java)) {
                result.putSerializable("key_place_item", this.placeItem as Serializable?)
            } else {
                throw UnsupportedOperationException(PlaceItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("key_is_airport_search", false)
            // Of the three booleans, only this one comes from the instance.
            result.putBoolean("key_is_monthly_search", this.monthlySearch)
            result.putBoolean("key_is_us_reservation_flow", false)
            return result
        }

    override fun hashCode(): Int {
        // Each field is folded in with the factor 31, and a null placeItem counts as 0. Example
        // with a null place and monthlySearch true: 0, then 1237, then 31*1237+1231=39578, then
        // 31*39578+1237=1228155.
        var result = placeItem?.hashCode() ?: 0
        result = 31 * result + false.hashCode()
        result = 31 * result + monthlySearch.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    /**
     * The key names and constant values printed here match the keys written into the Bundle.
     */
    override fun toString(): String =
        "ActionNavSearchPlacesToNavDailyDateTimePicker(keyStartDate=null, keyEndDate=null, keyPlaceItem=" +
            placeItem + ", keyIsAirportSearch=false, keyIsMonthlySearch=" + monthlySearch +
            ", keyIsUsReservationFlow=false)"
}
