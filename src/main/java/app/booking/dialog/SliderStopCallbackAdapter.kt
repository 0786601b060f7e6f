package app.booking.dialog

import F9.a_2
import app.ui.binding.HistogramBindingImpl.SliderValueListener
import com.google.android.material.slider.RangeSlider

/**
 * Forwards a to onSliderStopped and ignores the slider's values.
 */
class SliderStopCallbackAdapter(val callback: SliderValueListener) : a_2<RangeSlider> {
    override fun a(
        slider: RangeSlider) {
        callback.onSliderStopped()
    }
}
