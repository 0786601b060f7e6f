package app.chart

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.libraries.places.internal.ib_2
import com.google.android.libraries.places.internal.jf_2
import com.google.android.libraries.places.internal.md_2
import com.soldevex.histogram.ChartView
import holders.InstanceHolder

/**
 * Each constructor fixes the kind and the target, and run casts the target to match the kind. The
 * Fragment constructor takes the kind from its caller, so that kind must suit the cast in run.
 */
class RunnableTask private constructor(private val kind: Int, private val target: Any) : Runnable {
    constructor(view: View, chart: ChartView) : this(0, chart)
    constructor(context: Fragment, kind: Int) : this(kind, context)
    constructor(holder: InstanceHolder) : this(3, holder)
    constructor(owner: md_2) : this(2, owner)
    /**
     * Only backoffState is kept as the target; outer is not stored.
     */
    constructor(outer: jf_2, backoffState: ib_2) : this(4, backoffState)

    override fun run() {
        when (kind) {
            else -> { 
                val self = (target as ChartView)
                self.renderer.render(self.chartConfiguration)
            }
        }
    }
}
