/*
 * Shows a NumberPicker over the config's picker items, with one display string per item, and
 * tracks the chosen item in selectedItem. Confirming passes that item to the controller's
 * onSelected and closes the dialog, while cancelling just closes it. A dialog with no config
 * closes as soon as its view is created.
 */
package app.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.checkout.ui2.DateSelectionFormatter
import app.extensions.autoCleared
import app.picker.model.DurationPicker
import app.picker.model.PickerItem
import app.picker.model.toDisplayText
import app.ui.binding.PickerDialogBinding

class DurationPickerDialog : BaseDurationDialog() {

    internal var config: DurationPicker.Config? = null
    internal var controller: DurationPickerController? = null

    private var binding by autoCleared<PickerDialogBinding>()

    var selectedItem: PickerItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PickerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config = config ?: run {
            dismiss()
            return
        }

        with(binding) {

            val pickerItems = config.pickerItems
            // Starts from initialPickerItem, else the first item. With an empty item list it stays
            // null.
            this@DurationPickerDialog.selectedItem = config.initialPickerItem ?: pickerItems.getOrNull(0)


            numberPicker.apply {
                minValue = 0
                maxValue = pickerItems.size - 1
                // Without wrapping, the wheel stops at the first and last items instead of
                // cycling.
                wrapSelectorWheel = false

                val formatter = DateSelectionFormatter(requireContext())

                displayedValues = pickerItems.map { it.toDisplayText(formatter, requireContext()).toString() }.toTypedArray()
                value = this@DurationPickerDialog.selectedItem?.let { pickerItems.indexOf(config.initialPickerItem) } ?: 0

                setOnValueChangedListener(NumberPickerValueListener(this@DurationPickerDialog, config))
            }

            cancelButton.setOnClickListener {
                dismiss()
            }

            confirmButton.setOnClickListener {
                // With no selected item, error throws IllegalStateException, so dismiss is not
                // reached.
                selectedItem?.let {
                    controller?.onSelected(it)
                } ?: error("Invalid item selected")
                dismiss()
            }
        }
    }
}
