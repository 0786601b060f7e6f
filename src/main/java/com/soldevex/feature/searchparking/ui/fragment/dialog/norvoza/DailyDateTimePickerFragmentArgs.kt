/*
 * Rebuilds the daily date-time picker's arguments from a navigation Bundle. fromBundle reads six
 * required keys and throws IllegalArgumentException if any of them is absent. It then builds the
 * instance and lets readOptional fill four optional values, each falling back to a default. The
 * required values are constructor properties and are the only values used by equals, hashCode and
 * toString. The optional values are privately set vars that only readOptional writes, so they are
 * filled only on instances made by fromBundle.
 */
package com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.soldevex.domain.place.PlaceItem
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import java.io.Serializable
import org.joda.time.DateTime

/**
 * The three object values may be null: a key that is present but maps to null passes fromBundle's
 * checks.
 */
class DailyDateTimePickerFragmentArgs(
    val startDate: DateTime?,
    val endDate: DateTime?,
    val placeItem: PlaceItem?,
    val isAirportSearch: Boolean,
    val isMonthlySearch: Boolean,
    val isUsReservationFlow: Boolean
) : NavArgs {
    /**
     * Compares only the six constructor values, so two instances that differ only in endsNextDay,
     * option, requestCode or viewStateKey are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyDateTimePickerFragmentArgs) return false
        if (this.startDate != other.startDate) return false
        if (this.endDate != other.endDate) return false
        if (this.placeItem != other.placeItem) return false
        if (this.isAirportSearch != other.isAirportSearch) return false
        if (this.isMonthlySearch != other.isMonthlySearch) return false
        if (this.isUsReservationFlow != other.isUsReservationFlow) return false
        return true
    }

    /**
     * Folds the same six values with the multiplier 31, and a null counts as 0. With all three
     * objects null and every flag false (Boolean false hashes to 1237), the result goes 1237, then
     * 39584, then 1228341.
     */
    override fun hashCode(): Int {
        var __result = 0
        __result = 31 * __result + (this.startDate?.hashCode() ?: 0)
        __result = 31 * __result + (this.endDate?.hashCode() ?: 0)
        __result = 31 * __result + (this.placeItem?.hashCode() ?: 0)
        __result = 31 * __result + (isAirportSearch).hashCode()
        __result = 31 * __result + (isMonthlySearch).hashCode()
        __result = 31 * __result + (isUsReservationFlow).hashCode()
        return __result
    }

    /**
     * Labels each value with its bundle key name rather than its property name, and leaves out the
     * optional values.
     */
    override fun toString(): String = buildString {
            append("DailyDateTimePickerFragmentArgs(")
            append("keyStartDate=")
            append(startDate).append(", ")
            append("keyEndDate=")
            append(endDate).append(", ")
            append("keyPlaceItem=")
            append(placeItem).append(", ")
            append("keyIsAirportSearch=")
            append(isAirportSearch).append(", ")
            append("keyIsMonthlySearch=")
            append(isMonthlySearch).append(", ")
            append("keyIsUsReservationFlow=")
            append(isUsReservationFlow)
            append(")")
        }

    /** The place searched for (placeItem). */
    val place: PlaceItem?
        get() = placeItem

    /** Whether the parking ends on the day after the start (optional, false when absent). */
    var endsNextDay: Boolean = false
        private set

    /** The monthly option the picker opens on (optional). */
    var option: MonthlyOption? = null
        private set

    /** The code the picked time is returned under (optional, 0 when absent). */
    var requestCode: Int = 0
        private set

    /** The result key of the picked (end) time (optional): by default the end date key that the place-and-time contract reads. */
    var viewStateKey: String = "key_end_date"
        private set

    /** Reads the optional arguments; an absent key keeps the default. */
    private fun readOptional(bundle: Bundle) {
        // getBoolean and getInt take explicit defaults here, so an absent key gives false or 0.
        endsNextDay = bundle.getBoolean("key_ends_next_day", false)
        // An absent key gives null, which leaves the option unset.
        option = bundle.getParcelable("key_monthly_option") as MonthlyOption?
        requestCode = bundle.getInt("key_request_code", 0)
        // getString returns null for an absent key, and the elvis then keeps the current default.
        viewStateKey = bundle.getString("key_view_state_key") ?: viewStateKey
    }

    companion object {
        /**
         * Reads the required keys in a fixed order and stops at the first missing one, so
         * readOptional runs only when all six are present.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DailyDateTimePickerFragmentArgs {
            // The class loader is set before any read, so that Parcelable or Serializable values
            // can be unmarshalled with this class's loader.
            bundle.setClassLoader(DailyDateTimePickerFragmentArgs::class.java.classLoader)
            val __startDate : DateTime?
            if (bundle.containsKey("key_start_date")) {
                // This checks only the declared class, not the stored value. If DateTime
                // implemented neither interface, a present key would still throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DateTime::class.java) ||
                        Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
                    // A present key mapped to null gives null, and a non-null value of another
                    // type fails the cast with ClassCastException.
                    __startDate = bundle.get("key_start_date") as DateTime?
                } else {
                    throw UnsupportedOperationException(DateTime::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // key_end_date and key_place_item below follow the same pattern: containsKey
                // decides whether the key is present, and an absent key throws instead of taking a
                // default.
                throw IllegalArgumentException("Required argument \"key_start_date\" is missing and does not have an android:defaultValue")
            }
            val __endDate : DateTime?
            if (bundle.containsKey("key_end_date")) {
                if (Parcelable::class.java.isAssignableFrom(DateTime::class.java) ||
                        Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
                    __endDate = bundle.get("key_end_date") as DateTime?
                } else {
                    throw UnsupportedOperationException(DateTime::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"key_end_date\" is missing and does not have an android:defaultValue")
            }
            val __placeItem : PlaceItem?
            if (bundle.containsKey("key_place_item")) {
                if (Parcelable::class.java.isAssignableFrom(PlaceItem::class.java) ||
                        Serializable::class.java.isAssignableFrom(PlaceItem::class.java)) {
                    __placeItem = bundle.get("key_place_item") as PlaceItem?
                } else {
                    throw UnsupportedOperationException(PlaceItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"key_place_item\" is missing and does not have an android:defaultValue")
            }
            val __isAirportSearch : Boolean
            // containsKey is checked first because getBoolean alone would return false for a
            // missing key and hide that it is absent.
            if (bundle.containsKey("key_is_airport_search")) {
                __isAirportSearch = bundle.getBoolean("key_is_airport_search")
            } else {
                throw IllegalArgumentException("Required argument \"key_is_airport_search\" is missing and does not have an android:defaultValue")
            }
            val __isMonthlySearch : Boolean
            if (bundle.containsKey("key_is_monthly_search")) {
                __isMonthlySearch = bundle.getBoolean("key_is_monthly_search")
            } else {
                throw IllegalArgumentException("Required argument \"key_is_monthly_search\" is missing and does not have an android:defaultValue")
            }
            val __isUsReservationFlow : Boolean
            if (bundle.containsKey("key_is_us_reservation_flow")) {
                __isUsReservationFlow = bundle.getBoolean("key_is_us_reservation_flow")
            } else {
                throw IllegalArgumentException("Required argument \"key_is_us_reservation_flow\" is missing and does not have an android:defaultValue")
            }
            // apply runs readOptional on the new instance, so the optional vars are overwritten
            // after their initial defaults and before the caller receives the instance.
            return DailyDateTimePickerFragmentArgs(__startDate, __endDate, __placeItem, __isAirportSearch,
                    __isMonthlySearch, __isUsReservationFlow).apply { readOptional(bundle) }
        }
    }
}
