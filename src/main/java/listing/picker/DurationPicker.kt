/*
 * Contract for a duration field. It exposes mutable field state and, when asked, emits a
 * ChangeDuration event carrying the picker configuration.
 */
package listing.picker

import androidx.lifecycle.MutableLiveData
import checkout.state.DurationFieldState

interface DurationPicker {

    fun getState(): MutableLiveData<DurationFieldState>
    fun publishDurationChange()

    sealed class Event {
        data class ChangeDuration(val config: app.picker.model.DurationPicker.Config) : Event()
    }
}
