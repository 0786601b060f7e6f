package chart

import android.graphics.Canvas
import android.graphics.RectF
import app.chart.BorderStyle
import app.chart.Breakpoint2
import app.chart.Frame
import app.chart.PaintMeasurer
import chartdata.ChartEntry
import com.soldevex.histogram.BarChartView

/**
 * Lays out and draws a bar chart's entries on its view's canvas: one bar per entry, left to right,
 * each on a track of the background colour spanning the chart's height. [animation] is the
 * handler the chart was built with; the app's only one shows the bars at once.
 */
class ChartRenderer internal constructor(
    private val view: BarChartView,
    private val painter: PaintMeasurer,
    val animation: BorderStyle<Breakpoint2>
) {
    private var entries: List<Breakpoint2> = emptyList()
    private var configuration: ChartConfigurationImpl? = null
    private var frame = Frame()

    /** Takes new entries; they are placed with the last configuration and the view is redrawn. */
    fun render(entries: List<ChartEntry>) {
        this.entries = entries.map { Breakpoint2(label = it.label, value = it.value) }
        configuration?.let { place(it) }
        view.invalidate()
    }

    /** Takes the view's measured configuration, places the entries in it and redraws. */
    fun render(configuration: ChartConfiguration) {
        this.configuration = configuration as ChartConfigurationImpl
        place(configuration)
        view.invalidate()
    }

    private fun place(configuration: ChartConfigurationImpl) {
        val paddings = configuration.paddings
        // The label axis, when drawn, takes one line of text plus a quarter of it as a gap.
        val axisHeight = if (configuration.axis) configuration.labelsSize * 1.25f else 0f
        frame = Frame(
            left = paddings.left,
            top = paddings.top,
            right = configuration.width - paddings.right,
            bottom = configuration.height - paddings.bottom - axisHeight
        )
        if (entries.isEmpty()) return

        // An empty scale means 0 to the largest value.
        val scale = configuration.scale
        val min = if (scale.range > 0f) scale.min else 0f
        val max = if (scale.range > 0f) scale.max else entries.maxOf { it.value }
        val range = max - min

        val slot = (frame.right - frame.left) / entries.size
        val height = frame.bottom - frame.top
        entries.forEachIndexed { index, entry ->
            val fraction = when {
                range > 0f -> ((entry.value - min) / range).coerceIn(0f, 1f)
                entry.value > 0f -> 1f
                else -> 0f
            }
            entry.screenPositionX = frame.left + slot * index + slot / 2
            entry.screenPositionY = frame.bottom - height * fraction
        }
    }

    /** Draws each entry's track and bar, then its label when the axis is on. */
    fun draw(canvas: Canvas) {
        val configuration = configuration ?: return
        if (entries.isEmpty()) return

        val paint = painter.paint
        val slot = (frame.right - frame.left) / entries.size
        // Bars are the slot less the spacing, never narrower than nothing.
        val barWidth = (slot - configuration.spacing).coerceAtLeast(0f)
        val radius = view.barRadius
        val colors = view.barsColorsList

        entries.forEachIndexed { index, entry ->
            val left = entry.screenPositionX - barWidth / 2
            val right = entry.screenPositionX + barWidth / 2

            painter.configurePaint(color = configuration.barsBackgroundColor)
            canvas.drawRoundRect(
                RectF(left, frame.top, right, frame.bottom), radius, radius, paint
            )

            val color = colors?.getOrNull(index) ?: view.barsColor
            painter.configurePaint(color = color)
            canvas.drawRoundRect(
                RectF(left, entry.screenPositionY, right, frame.bottom), radius, radius, paint
            )

            if (configuration.axis) {
                painter.configurePaint(textSize = configuration.labelsSize, color = view.barsColor)
                canvas.drawText(
                    entry.label,
                    entry.screenPositionX,
                    configuration.height - configuration.paddings.bottom,
                    paint
                )
            }
        }
    }
}
