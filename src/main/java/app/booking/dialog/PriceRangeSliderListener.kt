/*
 * When the user lifts a finger, the range slider's thumb values are pushed into the filter sheet's
 * price filter, so dragging alone changes nothing.
 */
package app.booking.dialog

import com.google.android.material.slider.RangeSlider

class PriceRangeSliderListener(val fragment: FilterSheetFragment) :
    RangeSlider.OnSliderTouchListener {
    // Passes the slider's selected price range to the current filter
    override fun onStopTrackingTouch(
        slider: RangeSlider) {
        val viewModel = fragment.viewModel
        // Reads the first two thumb values; a null filterCallback turns the update into a no-op.
        val minPrice = slider.values[0]
        val maxPrice = slider.values[1]
        viewModel.filterCallback?.updatePriceFilter(minPrice, maxPrice)
    }

    override fun onStartTrackingTouch(
        slider: RangeSlider) {
    }
}
