/*
 * Contract for a date-time picker: it is configured with a DateTimePickerConfig and a navigation
 * host, and picks or cancellations are passed a DateChangeListener, whose onDateChanged carries a
 * tag string with the chosen DateTime.
 */
package app.picker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import ui.host.NavigationHost

interface DateTimePickerListener {
    fun onConfigured(config: DateTimePickerConfig, navigationHost: NavigationHost)
    fun onPicked(dateChangeListener: DateChangeListener)
    fun onCancelled(dateChangeListener: DateChangeListener)

    /**
     * Parcelize generates the Parcelable code from the constructor properties, so the config can
     * be put into a Bundle.
     */
    @Parcelize
    data class DateTimePickerConfig(
            val tag: String,
            val initialDate: DateTime?,
            val minDate: DateTime? = null,
            val maxDate: DateTime? = null,
            val dateOnly: Boolean = false
    ) : Parcelable

    interface DateChangeListener {
        fun onDateChanged(tag: String, dateTime: DateTime)
    }
}
