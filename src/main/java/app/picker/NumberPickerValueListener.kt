package app.picker

import android.widget.NumberPicker
import app.picker.model.DurationPicker

/**
 * Keeps the dialog's selected item in step with the wheel. The picker's values are indices into
 * the config's item list, as DurationPickerDialog builds them.
 */
class NumberPickerValueListener(
    private val dialog: DurationPickerDialog,
    private val config: DurationPicker.Config,
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        dialog.selectedItem = config.pickerItems.getOrNull(newVal)
    }
}
