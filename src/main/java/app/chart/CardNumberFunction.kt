/*
 * Three-argument function whose branch is picked by the kind given at construction. Kind 0 reads
 * ChartView.defaultEntries and returns Unit. Kind 1 returns Unit without further work. Every other
 * kind returns the result of DefaultCardNumberController.g.
 */
package app.chart

import analytics.model.SourceType
import com.soldevex.histogram.ChartView
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import kotlin.jvm.functions.Function3

class CardNumberFunction(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                // These casts only check the argument types; an argument of the wrong type throws
                // ClassCastException.
                p1 as Int; p2 as kotlin.Float; p3 as kotlin.Float
                ChartView.defaultEntries
                return kotlin.Unit
            }
            1 -> {
                (p1 as kotlin.String); (p2 as kotlin.String); (p3 as SourceType)
                
                return kotlin.Unit
            }
            else -> {
                return DefaultCardNumberController.g(
        p1 as com.stripe.android.uicore.elements.TextFieldState,
        p2 as kotlin.Boolean,
        p3 as kotlin.Boolean
    )
            }
        }
    }
}
