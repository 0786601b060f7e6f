/*
 * Opens the duration dialog for a config and relays the item the user confirms to every registered
 * DurationPickerCallback. The dialog reaches this controller through its controller field, which
 * show sets before the dialog is displayed.
 */
package app.picker

import app.picker.model.DurationPicker
import app.picker.model.DurationPicker.Config
import app.picker.model.DurationPicker.DurationPickerCallback
import app.picker.model.PickerItem
import ui.host.NavigationHost

class DurationPickerController : DurationPicker {

    val listeners = ArrayList<DurationPickerCallback>()

    private var config: Config? = null

    /**
     * A null config is passed through as it is, and the dialog then closes itself when its view is
     * created.
     */
    override fun show(config: Config?, androidNavigator: NavigationHost) {
        this.config = config

        DurationPickerDialog().also {
            it.config = config
            it.controller = this
        }.apply {
            androidNavigator.showDialog(this, tag = "native_duration_picker")
        }
    }

    override fun addCallback(onItemListener: DurationPickerCallback) {
        listeners.add(onItemListener)
    }

    override fun removeCallback(onItemListener: DurationPickerCallback) {
        listeners.remove(onItemListener)
    }

    /**
     * Hands the confirmed item to every registered callback, in the order they were added.
     */
    fun onSelected(item: PickerItem) {
        listeners.forEach { it.onItemSelected(item) }
    }
}
