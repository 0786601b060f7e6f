package app.booking.dialog

import androidx.databinding.InverseBindingListener
import com.google.android.material.slider.RangeSlider

/**
 * Reports the end of a touch to the binding, which then reads the slider values.
 */
class SliderStopCallbackAdapter(val callback: InverseBindingListener) : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {
    }

    override fun onStopTrackingTouch(
        slider: RangeSlider) {
        callback.onChange()
    }
}
