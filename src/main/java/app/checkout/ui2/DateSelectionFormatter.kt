/*
 * Builds the date and end-time labels for the checkout parking card and forwards payment labels to
 * a default formatter. Selected dates are formatted with DateUtils flags and wrapped in a
 * ResourceSpannableBuilder with font styles applied. When no value is selected, a fixed string
 * resource is returned instead.
 */
package app.checkout.ui2

import android.content.Context
import android.text.format.DateUtils
import app.format.DefaultPaymentLabelFormatter
import app.format.PaymentLabelFormatter
import app.format.VehicleFormatter
import app.cardscan.MessageBuilder
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyFontStyles
import advertising.formatDateTimeDefault
import checkout.model2.CheckoutEnd
import checkout.state.DateFieldState
import checkout.state.EndDateFieldState
import payment.PaymentMethod2

/**
 * Formatting for the date/time labels shown in the checkout parking card.
 * Payment labels are delegated to [textFormatter].
 */
class DateSelectionFormatter(val context: Context) : PaymentLabelFormatter {
    @JvmField val durationFormatter = VehicleFormatter(context)
    val labelFormatter = MessageBuilder(context)
    val textFormatter = DefaultPaymentLabelFormatter(context)

    override fun formatLabel(paymentMethod: PaymentMethod2?): CharSequence? {
        return textFormatter.formatLabel(paymentMethod)
    }

    override fun formatDetail(paymentMethod: PaymentMethod2?, context: Context): String? {
        return textFormatter.formatDetail(paymentMethod, context)
    }

    fun formatSelectedDateTime(dateFieldState: DateFieldState?, dateOnly: Boolean): CharSequence {
        // Both modes abbreviate. dateOnly drops the time, so only the date part is shown.
        val flags = if (dateOnly) {
            DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_DATE
        } else {
            DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
        }
        // A null state and a null selectedDateTime both fall back to the placeholder string.
        return dateFieldState?.selectedDateTime?.let {
            ResourceSpannableBuilder(context, it.formatDateTimeDefault(context, flags)).also { builder -> builder.applyFontStyles() }
        } ?: context.getString(2132083087)
    }

    fun formatSelectedEnd(endDateFieldState: EndDateFieldState?): CharSequence {
        val selectedEnd = endDateFieldState?.selectedEnd
        // In the EndDateTime branch selectedEnd is non-null, so endDateFieldState is non-null
        // there too and the !! below cannot fail.
        return when (selectedEnd) {
            is CheckoutEnd.EndDateTime -> {
                // An upgraded end time takes precedence over the selected one.
                val dateTime = endDateFieldState!!.upgradedDateTime ?: selectedEnd.dateTime
                dateTime?.let {
                    ResourceSpannableBuilder(context, it.formatDateTimeDefault(context)).also { builder -> builder.applyFontStyles() }
                } ?: context.getString(2132083083)
            }

            is CheckoutEnd.Monthly -> {
                // A monthly end shows the chosen option's description string rather than a date.
                context.getString(selectedEnd.option.srpDescription)
            }

            else -> {
                // A null end, or any other end type, gets the same string as an EndDateTime that
                // has no date-time.
                context.getString(2132083083)
            }
        }
    }
}
