package app.booking.dialog

import androidx.core.content.ContextCompat
import app.providers2.HistogramData
import chartdata.ChartEntry
import com.google.android.material.slider.RangeSlider
import com.soldevex.histogram.BarChartView

/**
 * The filter sheet's price slider: the range slider with the bar chart of prices drawn above it.
 */
class PriceSlider(private val slider: RangeSlider, private val chart: BarChartView) {

    fun addOnSliderTouchListener(listener: RangeSlider.OnSliderTouchListener) {
        slider.addOnSliderTouchListener(listener)
    }

    /**
     * Draws one bar per price bucket, left to right, its height the bucket's count on the
     * histogram's scale; buckets within the selected price range take the in-range colour, the
     * others the out-of-range one.
     */
    fun updateHistogram(histogram: HistogramData) {
        val context = chart.context
        val inRange = ContextCompat.getColor(context, com.soldevex.jp.R.color.chart_bar_in_range)
        val outOfRange = ContextCompat.getColor(context, com.soldevex.jp.R.color.chart_bar_out_of_range)
        chart.scale = histogram.scale
        chart.barsColorsList = histogram.bars.map { if (it.inCurrentFilterRange) inRange else outOfRange }
        chart.show(histogram.bars.map { ChartEntry(label = it.range.first.toString(), value = it.count.toFloat()) })
    }
}
