/*
 * Implements a two-argument function whose behavior is picked by the integer kind, so one class
 * serves many callbacks. invoke casts the arguments to the types that kind expects, then either
 * computes a value itself or forwards both arguments to a library function. Kind is fixed at
 * construction and never changes.
 */
package app.callbacks

import com.google.maps.android.compose.CircleKt
import com.google.maps.android.compose.CircleNode
import com.google.maps.android.compose.GroundOverlayKt
import com.google.maps.android.compose.GroundOverlayNode
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.PolylineKt
import com.google.maps.android.compose.PolylineNode
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import com.stripe.android.uicore.elements.TextFieldState
import composition.ComposeContext
import coroutines.DispatchElement
import flags.ChangeFlags
import geometry.AnchorPoint
import androidx.compose.foundation.gestures.Orientation
import holders.ValueHolder
import screens.ContentRenderer
import units.IntConverter
import kotlin.coroutines.CoroutineContext

class LambdaDispatcher : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    // The argument is ignored; this constructor always selects case 4.
    constructor(ignoredKind: Int) {
        kind = 4
    }

    /**
     * The byte only separates this constructor's signature from the single-Int one and is not
     * stored.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
    }

    /**
     * Arguments of the wrong type for the chosen kind throw ClassCastException, and any kind
     * outside 0 to 10 falls to the card-number case.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // Builds a two-element list from the current position value and whether the
                // orientation is Vertical; first is unused.
                val state = second as OrientedPosition
                return listOf(
                    *arrayOf<Any?>(
                        state.position.currentValue(),
                        (state.orientationState.value as Orientation) == Orientation.Vertical
                    )
                )
            }
            1 -> return (first as IntConverter).convert(second as Int)
            2 -> return Unit
            3 -> return (second as ValueHolder).value
            4 -> {
                val context = first as ComposeContext
                // Renders with change flags built from 1 and returns Unit; the second argument is
                // unused.
                ContentRenderer.render(context, ChangeFlags.update(1))
                return Unit
            }
            5 -> {
                val booleanValue = first as Boolean
                val element = second as CoroutineContext.Element
                // Returns true when the flag is already true or the element is a DispatchElement,
                // e.g. (false, DispatchElement) gives true and (false, any other element) gives
                // false.
                return booleanValue || element is DispatchElement
            }
            6 -> return CircleKt.a(first as CircleNode, second as Double)
            7 -> return GroundOverlayKt.j(first as GroundOverlayNode, second as Float)
            8 -> return MarkerKt.v(first as MarkerNode, second as AnchorPoint)
            9 -> return MarkerKt.i(first as MarkerNode, second as Function1<*, *>)
            10 -> return PolylineKt.p(first as PolylineNode, second as Float)
            else -> return DefaultCardNumberController.l(first as Boolean, second as TextFieldState)
        }
    }
}
