package com.soldevex.histogram

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.chart.PaintMeasurer
import app.chart.RunnableTask
import app.chart.Scale
import chart.ChartConfiguration
import chart.ChartRenderer
import chartdata.ChartEntry
import viewutils.Dimension

/**
 * A view that draws a chart of entries through its [renderer]. Subclasses set the renderer in
 * their init and describe their layout in [getChartConfiguration]; the renderer places the entries
 * once the view is measured and draws them in [onDraw].
 */
abstract class ChartView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    View(context, attrs, defStyleAttr) {

    lateinit var renderer: ChartRenderer

    internal val painter = PaintMeasurer(null)

    /** Whether the entries' labels are drawn under the bars. */
    var axis: Boolean = false

    /** Text size of the labels, in pixels (12sp by default). */
    var labelsSize: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)

    /** The values at the bottom and the top of the bars; an empty range means 0 to the largest value. */
    var scale: Scale = Scale(0f, 0f)

    var labelsFormatter: (Float) -> String = { it.toString() }

    init {
        // The first layout hands the measured configuration to the renderer.
        Dimension.attach(this, RunnableTask(this, this))
    }

    abstract fun getChartConfiguration(): ChartConfiguration

    /** The configuration for the view's current size and settings. */
    val chartConfiguration: ChartConfiguration
        @JvmName("currentChartConfiguration") get() = getChartConfiguration()

    /**
     * Shows [entries] in place of the current ones; the layout is worked out again at the next
     * pre-draw, so a change of size or scale made before this call is taken into account.
     */
    fun show(entries: List<ChartEntry>) {
        Dimension.attach(this, RunnableTask(this, this))
        renderer.render(entries)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        renderer.draw(canvas)
    }

    companion object {
        /** No entries: the chart before any data is given. */
        val defaultEntries: List<ChartEntry> = emptyList()

        /** Sample bars shown in the layout editor. */
        val previewEntries: List<ChartEntry> = listOf(
            ChartEntry("1", 4f),
            ChartEntry("2", 7f),
            ChartEntry("3", 2f),
            ChartEntry("4", 8f),
            ChartEntry("5", 5f)
        )
    }
}
