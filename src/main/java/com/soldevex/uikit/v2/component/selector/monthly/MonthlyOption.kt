/*
 * Models the three monthly schedule choices as a sealed, parcelable type, so a choice can travel
 * in bundles and intents. Each variant fixes its ordinal and string resource ids through default
 * constructor values, so a bare constructor call yields a complete option. SelectedDays also
 * stores day indices. It maps those indices to day-name resources in ascending order, and the
 * lookup checks their range only when it runs.
 */
package com.soldevex.uikit.v2.component.selector.monthly

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import com.soldevex.jp.R

/**
 * Because the interface is sealed, a when over MonthlyOption can be exhaustive across Everyday,
 * Weekdays and SelectedDays without an else branch.
 */
sealed interface MonthlyOption : Parcelable {
    /**
     * This is a property of each variant, not an enum ordinal, and the defaults order the variants
     * as Everyday 0, Weekdays 1, SelectedDays 2.
     */
    val ordinal: Int
    val title: Int
    /**
     * Every default value is non-null, so a null subtitle appears only when a caller passes one
     * explicitly.
     */
    val subtitle: Int?
    val srpDescription: Int

    /**
     * Represents the "Weekdays" option.
     */
    @Parcelize
    data class Weekdays(
        override val ordinal: Int = 1,
        @StringRes override val title: Int = R.string.monthly_option_mon_fri_title,
        @StringRes override val subtitle: Int? = R.string.monthly_option_mon_fri_subtitle,
        @StringRes override val srpDescription: Int = R.string.monthly_option_mon_fri_description,
    ) : MonthlyOption, Parcelable

    /**
     * Represents the "Everyday" option.
     */
    @Parcelize
    data class Everyday(
        override val ordinal: Int = 0,
        @StringRes override val title: Int = R.string.monthly_option_all_days_title,
        @StringRes override val subtitle: Int? = R.string.monthly_option_all_days_subtitle,
        @StringRes override val srpDescription: Int = R.string.monthly_option_all_days_description,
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
        @StringRes override val title: Int = R.string.monthly_option_selected_days_title,
        @StringRes override val subtitle: Int? = R.string.monthly_option_selected_days_subtitle,
        val selectedDays: List<Int> = emptyList(),
        @StringRes override val srpDescription: Int = R.string.monthly_option_selected_days_description,
    ) : MonthlyOption, Parcelable {
        /**
         * The list is rebuilt on each read and sorts a copy, so the stored order is unchanged. For
         * example, [5, 1, 3] sorts to [1, 3, 5] and yields the Monday, Wednesday and Friday
         * resources. Duplicates are kept, so [1, 1] gives Monday twice, and an empty list gives an
         * empty result. An index outside 0 to 6 is accepted by the constructor but makes this
         * getter throw IllegalArgumentException.
         */
        val selectedDaysNamesRes: List<Int>
            get() = selectedDays.sorted().map { calendarDay ->
                when (calendarDay) {
                    // Index 0 maps to Sunday, so the indices follow a Sunday-first week.
                    0 -> R.string.monthly_option_selected_days_sunday
                    1 -> R.string.monthly_option_selected_days_monday
                    2 -> R.string.monthly_option_selected_days_tuesday
                    3 -> R.string.monthly_option_selected_days_wednesday
                    4 -> R.string.monthly_option_selected_days_thursday
                    5 -> R.string.monthly_option_selected_days_friday
                    6 -> R.string.monthly_option_selected_days_saturday
                    else -> throw IllegalArgumentException("Invalid day of week: $calendarDay")
                }
            }
    }
}
