package app.chart

import com.soldevex.histogram.BarChartView

/**
 * Kind 0 renders the bar chart; the library kinds are kept aside in ChartRunnableLibraryCases.kt.
 */
class ChartRunnable private constructor(private val kind: Int, private val target: Any) : Runnable {
    /**
     * Only the second argument is kept as the target.
     */
    constructor(view: BarChartView, chart: BarChartView) : this(0, chart)

    override fun run() {
        when (kind) {
            else -> { 
                val self = (target as BarChartView)
                self.renderer.render(self.chartConfiguration)
            }
        }
    }
}
