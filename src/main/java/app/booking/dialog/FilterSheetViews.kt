package app.booking.dialog

import app.ui.binding.HistogramBinding
import booking.ResultCountByFilter

/*
 * The filter sheet's names for the views of its HistogramBinding.
 */

/** The sheet's toolbar (close icon and title). */
val HistogramBinding.toolbar get() = toolbar1

/** The button under the filters that applies them (through the listener) and closes the sheet. */
val HistogramBinding.actionButton get() = textView5

/** The scrolling filter content. */
val HistogramBinding.scrollView get() = textView

/** The bar holding the action button; it casts a shadow until the content is scrolled to the end. */
val HistogramBinding.containerSubmit get() = constraintLayout4

/** The container of the filter option rows, moved under the app bar as the content scrolls. */
val HistogramBinding.containerFiltersContent get() = container

/** The price histogram section, hidden when the histogram flag is off. */
val HistogramBinding.contentHistogram get() = linearLayout3

/** The price range slider. */
val HistogramBinding.priceSlider get() = PriceSlider(priceRange, barChart)

/** The text summing up the selected price range. */
val HistogramBinding.priceSliderSummary get() = PriceSliderSummary(share)

/**
 * The price summary text view, set from the filter's [ParkingSpaceFilter.FilterText]: its string
 * filled in with the result count and the range's start and end, in that order.
 */
class PriceSliderSummary(private val view: android.widget.TextView) {
    var text: app.providers2.ParkingSpaceFilter.FilterText? = null
        set(value) {
            field = value
            view.text = value?.let { view.context.getString(it.stringRes, it.resultCount, it.startValue, it.endValue) }
        }
}

/**
 * The sheet's filter over the results it was given ([countByFilter]) with [selectedFilterKeys]
 * active; the price range only when both bounds are given.
 */
fun ParkingSpaceFilter(
    countByFilter: List<ResultCountByFilter>,
    selectedFilterKeys: List<String>,
    minPrice: Float? = null,
    maxPrice: Float? = null,
): app.providers2.ParkingSpaceFilter =
    app.providers2.ParkingSpaceFilter(countByFilter, selectedFilterKeys, maxPrice = maxPrice, minPrice = minPrice)
