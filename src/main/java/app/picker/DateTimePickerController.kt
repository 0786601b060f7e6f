/*
 * Collects DateChangeListeners and opens the date-time dialog for a config, with itself as the
 * dialog's result listener. It passes each confirmed DateTime to every listener together with that
 * config's tag. onConfigured must run before a selection arrives, because config is read with !!
 * and would throw if never set.
 */
package app.picker

import app.picker.DateTimePickerDialog.OnDateTimeSelectedListener
import app.picker.model.DateTimePickerListener
import app.picker.model.DateTimePickerListener.DateChangeListener
import app.picker.model.DateTimePickerListener.DateTimePickerConfig
import ui.host.NavigationHost
import org.joda.time.DateTime

class DateTimePickerController : DateTimePickerListener, OnDateTimeSelectedListener {

    /**
     * A listener added twice is called twice, and remove drops one occurrence.
     */
    private val listeners = ArrayList<DateChangeListener>()

    private var config: DateTimePickerConfig? = null

    override fun onPicked(listener: DateChangeListener) {
        listeners.add(listener)
    }

    override fun onCancelled(listener: DateChangeListener) {
        listeners.remove(listener)
    }

    override fun onConfigured(config: DateTimePickerConfig, androidNavigator: NavigationHost) {
        this.config = config
        androidNavigator.showDialog(
            dialogFragment = DateTimePickerDialog.create(config, this),
            tag = "native_date_time_picker"
        )
    }

    override fun onDateTimeSelected(dateTime: DateTime) {
        listeners.forEach { listener ->
            listener.onDateChanged(config!!.tag, dateTime)
        }
    }
}
