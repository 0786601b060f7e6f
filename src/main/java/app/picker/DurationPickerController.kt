package app.picker

import app.picker.model.DurationPicker
import app.picker.model.DurationPicker.Config
import app.picker.model.DurationPicker.DurationPickerCallback
import ui.host.NavigationHost

class DurationPickerController : DurationPicker {

    private val listeners = ArrayList<DurationPickerCallback>()

    private var config: Config? = null

    /**
     * config and controller are plain fields set before showing; a dialog recreated without them
     * dismisses itself.
     */
    override fun show(config: Config, androidNavigator: NavigationHost) {
        this.config = config

        DurationPickerDialog().also {
            it.config = config
            it.controller = this
        }.apply {
            androidNavigator.showDialog(this, tag = "native_duration_picker")
        }
    }

    /**
     * Duplicates are kept; removeCallback drops one occurrence per call.
     */
    override fun addCallback(onItemListener: DurationPickerCallback) {
        listeners.add(onItemListener)
    }

    override fun removeCallback(onItemListener: DurationPickerCallback) {
        listeners.remove(onItemListener)
    }
}
