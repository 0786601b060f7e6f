package com.soldevex.uikit.v2.component.selector.monthly

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed interface MonthlyOption : Parcelable {
    /**
     * Ordinals are set explicitly (Everyday 0, Weekdays 1, SelectedDays 2) and do not follow the
     * order the options are declared in.
     */
    val ordinal: Int
    val title: Int
    val subtitle: Int?
    val srpDescription: Int

    /**
     * Represents the "Weekdays" option.
     */
    @Parcelize
    data class Weekdays(
        override val ordinal: Int = 1,
        @StringRes override val title: Int = 2132084287,
        @StringRes override val subtitle: Int? = 2132084288,
        @StringRes override val srpDescription: Int = 2132084289,
    ) : MonthlyOption, Parcelable

    /**
     * Represents the "Everyday" option.
     */
    @Parcelize
    data class Everyday(
        override val ordinal: Int = 0,
        @StringRes override val title: Int = 2132084275,
        @StringRes override val subtitle: Int? = 2132084276,
        @StringRes override val srpDescription: Int = 2132084277,
    ) : MonthlyOption, Parcelable

    /**
     * Represents the selected days option.
     * Corresponds to one or more days of the week.
     *
     * @param selectedDays A list of integers representing the selected days of the week,
     * each an index from 0 to 6.
     */
    @Parcelize
    data class SelectedDays(
        override val ordinal: Int = 2,
        @StringRes override val title: Int = 2132084303,
        @StringRes override val subtitle: Int? = 2132084304,
        val selectedDays: List<Int> = emptyList(),
        @StringRes override val srpDescription: Int = 2132084309,
    ) : MonthlyOption, Parcelable {
        /**
         * Recomputed on every read and sorted, so names follow day index, not selection order. For
         * example, [4, 0] gives the names for 0 then 4. Duplicates repeat, an empty list gives an
         * empty list, and any value outside 0..6 throws when read.
         */
        val selectedDaysNamesRes: List<Int>
            get() = selectedDays.sorted().map { calendarDay ->
                when (calendarDay) {
                    0 -> 2132084310
                    1 -> 2132084306
                    2 -> 2132084312
                    3 -> 2132084313
                    4 -> 2132084311
                    5 -> 2132084305
                    6 -> 2132084307
                    else -> throw IllegalArgumentException("Invalid day of week: $calendarDay")
                }
            }
    }
}
