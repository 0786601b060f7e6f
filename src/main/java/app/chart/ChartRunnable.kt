package app.chart

import app.lightbox.ui.PhotoFragment
import com.google.android.libraries.places.internal.md_2
import com.google.android.libraries.places.internal.pd_2
import com.soldevex.histogram.BarChartView

/**
 * The md_2 constructor maps to kind 3, which the else branch handles.
 */
class ChartRunnable private constructor(private val kind: Int, private val target: Any) : Runnable {
    /**
     * Only the second argument is kept as the target.
     */
    constructor(view: BarChartView, chart: BarChartView) : this(0, chart)
    constructor(self: PhotoFragment) : this(1, self)
    constructor(owner: md_2) : this(3, owner)
    constructor(channel: pd_2) : this(2, channel)

    override fun run() {
        when (kind) {
            0 -> { 
                val self = (target as BarChartView)
                self.renderer.render(self.chartConfiguration)
            }
            1 -> { 
                val self = (target as PhotoFragment)
                self.update(true)
            }
            2 -> { 
                val self = (target as pd_2)
                val timer = self.b0
                // The flag is cleared first, then any pending future is cancelled without
                // interrupting it, and its reference is dropped.
                timer.f = false
                val future = timer.g
                if (future != null) {
                    future.cancel(false)
                    timer.g = null
                }
            }
            else -> { 
                val self = (target as md_2)
                self.e.F()
            }
        }
    }
}
