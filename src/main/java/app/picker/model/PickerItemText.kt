/*
 * Turns a picker item into its display label. A month item gets a fixed month-unit string whatever
 * its count, a tariff its display copy, and a period is formatted with the formatter's context.
 * The over-maximum item wraps its formatted period in a resource string, and any other kind gets
 * an empty string.
 */
package app.picker.model

import advertising.formatPeriod
import android.content.Context
import app.checkout.ui2.DateSelectionFormatter
import com.soldevex.jp.R

fun PickerItem.toDisplayText(textFactory: DateSelectionFormatter, context: Context): String =
        when (this) {
            is MonthPickerItem -> context.getString(R.string.price_unit_month)
            is TariffItem -> "${tariff.displayCopy}"
            is TimePeriodItem -> timePeriod?.formatPeriod(textFactory.context) ?: "-"
            is MoreThanMaxItem -> context.getString(R.string.donation_option_label, maxTimePeriod?.formatPeriod(textFactory.context)
                    ?: "-")
            else -> ""
        }
