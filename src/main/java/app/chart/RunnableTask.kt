package app.chart

import android.view.View
import com.soldevex.histogram.ChartView

/**
 * Each constructor fixes the kind and the target, and run casts the target to match the kind. Only
 * the chart's kind 0 stays; the library kinds and their constructors are in RunnableTaskLibraryCases.kt.
 */
class RunnableTask private constructor(private val kind: Int, private val target: Any) : Runnable {
    constructor(view: View, chart: ChartView) : this(0, chart)

    override fun run() {
        when (kind) {
            else -> { 
                val self = (target as ChartView)
                self.renderer.render(self.chartConfiguration)
            }
        }
    }
}
