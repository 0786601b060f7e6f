/*
 * Three-argument function whose branches only cast their arguments. Kind 0 reads
 * ChartView.defaultEntries, and any other kind reads DebugFlags.level. Both branches return Unit,
 * and an argument of the wrong type throws.
 */
package app.chart

import analytics.model.SourceType
import com.soldevex.histogram.ChartView
import flags.DebugFlags
import kotlin.jvm.functions.Function3

class UnusedArgsFunction(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                p1 as Int; p2 as kotlin.Float; p3 as kotlin.Float
                ChartView.defaultEntries
                return kotlin.Unit
            }
            else -> {
                (p1 as kotlin.String); (p2 as kotlin.String); (p3 as SourceType)
                
                DebugFlags.level
                return kotlin.Unit
            }
        }
    }
}
