package app.picker.model

import advertising.formatPeriod
import android.content.Context
import app.checkout.ui2.DateSelectionFormatter

/**
 * Any PickerItem type not listed here renders as an empty string rather than failing.
 */
fun PickerItem.toDisplayText(textFactory: DateSelectionFormatter, context: Context): String =
        when (this) {
            is MonthPickerItem -> context.getString(2132084971)
            is TariffItem -> "${tariff.displayCopy}"
            is TimePeriodItem -> timePeriod?.formatPeriod(textFactory.context) ?: "-"
            is MoreThanMaxItem -> context.getString(2132084315, maxTimePeriod?.formatPeriod(textFactory.context)
                    ?: "-")
            else -> ""
        }
