/*
 * Shows a dialog with a date picker and a time picker that both edit one shared selectedDateTime,
 * and selectValidDateTime clamps each change to the config's min and max. create stores the config
 * and result listener on the instance. onViewCreated seeds the pickers from config.initialDate or
 * the current time, applies the limits and wires the buttons. The positive button hands the
 * current selectedDateTime to the listener and closes the dialog.
 */
package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import advertising.logException
import app.extensions.autoCleared
import app.picker.model.DateTimePickerListener.DateTimePickerConfig
import app.ui.binding.DialogDateTimePickerBinding
import app.ui.layout.setTimePickerTimeIfChanged
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

class DateTimePickerDialog : BaseDateTimeDialog() {

    var config: DateTimePickerConfig? = null
    var onActionListener: OnDateTimeSelectedListener? = null

    private var binding by autoCleared<DialogDateTimePickerBinding>()

    /**
     * Starts as the current time. onViewCreated may replace it with initialDate, and both picker
     * listeners overwrite it on every accepted change.
     */
    var selectedDateTime: DateTime = DateTime()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDateTimePickerBinding.inflate(inflater, container, false).apply {
            timePicker.setIs24HourView(android.text.format.DateFormat.is24HourFormat(requireContext()))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a config, as when the dialog was not built through create, the dialog closes at
        // once.
        val config = config ?: run {
            dismiss()
            return
        }
        selectedDateTime = config.initialDate ?: selectedDateTime

        with(binding) {
            timePicker.setTimePickerTimeIfChanged(selectedDateTime)
            timePicker.setOnTimeChangedListener(TimePickerListener(this@DateTimePickerDialog, config, this))

            // Months are passed 0-based, so a Joda monthOfYear of 1 becomes 0.
            datePicker.init(
                selectedDateTime.year,
                selectedDateTime.monthOfYear - 1,
                selectedDateTime.dayOfMonth,
                DatePickerListener(this@DateTimePickerDialog, config, datePicker)
            )

            // Each limit is given to the picker as its instant in milliseconds. Any exception is
            // logged, and that side of the picker is left without a limit.
            try {
                config.minDate?.let {
                    val locale: Locale? = Locale.getDefault()
                    datePicker.minDate = Calendar.getInstance(it.zone.toTimeZone(), locale ?: Locale.getDefault())
                        .apply { time = Date(it.millis) }
                        .timeInMillis
                }
            } catch (e: Exception) {
                logException(e)
            }

            try {
                config.maxDate?.let {
                    val locale: Locale? = Locale.getDefault()
                    datePicker.maxDate = Calendar.getInstance(it.zone.toTimeZone(), locale ?: Locale.getDefault())
                        .apply { time = Date(it.millis) }
                        .timeInMillis
                }
            } catch (e: Exception) {
                logException(e)
            }

            negativeButton.setOnClickListener { dismiss() }

            positiveButton.setOnClickListener {
                onActionListener?.onDateTimeSelected(selectedDateTime)
                dismiss()
            }

            // Hiding the time picker does not reset the time part, so the reported DateTime still
            // carries the time from initialDate or from when the dialog was created.
            if (config.dateOnly) {
                timePicker.visibility = View.GONE
            }
        }
    }

    interface OnDateTimeSelectedListener {

        fun onDateTimeSelected(dateTime: DateTime)
    }

    companion object DialogFactory {
        fun create(config: DateTimePickerConfig, onActionListener: OnDateTimeSelectedListener) =
            DateTimePickerDialog().apply {
                arguments = Bundle()
                this.config = config
                this.onActionListener = onActionListener
            }

        /**
         * Calls action once with the clamped value. With min 10:00 and max 18:00, 09:30 gives
         * 10:00, 19:00 gives 18:00 and 12:00 passes unchanged. A null bound is not checked.
         */
        fun selectValidDateTime(
            selectedDateTime: DateTime,
            minDate: DateTime?,
            maxDate: DateTime?,
            action: (DateTime) -> Unit
        ) {

            when {
                minDate != null && (selectedDateTime.isBefore(minDate) || selectedDateTime.isEqual(minDate)) -> action(minDate!!)
                maxDate != null && selectedDateTime.isAfter(maxDate) -> action(maxDate!!)
                minDate != null && selectedDateTime.isBefore(minDate) -> action(minDate!!)
                else -> action(selectedDateTime)
            }

        }
    }
}
