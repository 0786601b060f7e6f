/*
 * A bar chart view that sets a ChartRenderer on the base view and reads its styling from the
 * BarChartAttrs styled attributes. It supplies the renderer's configuration from its measured
 * size, its padding and those styling values. In the layout editor it attaches a ChartRunnable and
 * renders fixed preview entries.
 */
package com.soldevex.histogram

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import app.chart.AttrIds
import chart.ChartConfiguration
import chart.ChartConfigurationImpl
import chart.ChartRenderer
import app.chart.ChartRunnable
import app.chart.EntryCallbackHandler
import app.chart.Paddings
import chartdata.ChartEntry
import kotlin.math.roundToInt
import viewutils.Dimension

class BarChartView(context: Context, attrs: AttributeSet?) : ChartView(context, attrs, 0) {

    var barsColor: Int = Color.BLACK
    var barRadius = 0f
    var barsBackgroundColor: Int = Color.WHITE
    var spacing = 10f
    var barsColorsList: List<Int>? = null

    init {
        // Set first so the renderer exists before the edit-mode render at the end of init.
        super.renderer = ChartRenderer(this, painter, EntryCallbackHandler())

        val attrsArray = context.theme.obtainStyledAttributes(
                attrs, AttrIds.BarChartAttrs, 0, 0)

        // Attributes are read by position in AttrIds.BarChartAttrs. Each default is the field's
        // initial value, so an unset attribute keeps it.
        this.spacing = attrsArray.getDimension(5, spacing)
        this.barsColor = attrsArray.getColor(1, barsColor)
        this.barRadius = attrsArray.getDimension(3, barRadius)
        this.barsBackgroundColor =
                attrsArray.getColor(0, barsBackgroundColor)

        // A value of -1 marks a missing colour list reference, which leaves barsColorsList null.
        var colorsListId = attrsArray.getResourceId(2, -1)
        if (colorsListId != -1) {
            barsColorsList = attrsArray.resources.getIntArray(colorsListId).toList()
        }

        // Must follow the last read from the array, as a recycled TypedArray cannot be used again.
        attrsArray.recycle()

        if (isInEditMode) {
            val previewEntries: List<ChartEntry> = ChartView.previewEntries
            Dimension.attach(this, ChartRunnable(this, this))
            renderer.render(previewEntries)
        }
    }

    /**
     * Built on each call from the current measured size. The left and right padding each get an
     * extra 10dp on top of the view's own padding.
     */
    override fun getChartConfiguration(): ChartConfiguration =
            ChartConfigurationImpl(
                    measuredWidth, measuredHeight,
                    Paddings(
                            left = paddingLeft.toFloat() + leftPaddingPx,
                            top = paddingTop.toFloat(),
                            right = paddingRight.toFloat() + rightPaddingPx,
                            bottom = paddingBottom.toFloat()),
                    axis, labelsSize, scale, labelsFormatter, barsBackgroundColor, spacing)

    companion object {
        // Extra horizontal padding of 10dp, in pixels
        private val rightPaddingPx =
                (10 * Resources.getSystem().displayMetrics.density).roundToInt()
        // Uses the same 10dp as the right side, computed once from the system density. For
        // example, a density of 2.625 gives 26.25, rounded to 26 px.
        private val leftPaddingPx =
                (10 * Resources.getSystem().displayMetrics.density).roundToInt()
    }
}
