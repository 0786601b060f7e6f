/*
 * Packs ten numbered two-argument operations plus a fallback into one function type, selected by
 * the tag fixed at construction. invoke casts both arguments to the types its branch expects and
 * returns that branch's result, so callers must pair each tag with matching argument types; most
 * mismatches throw ClassCastException.
 */
package app.ui.components

import com.google.maps.android.compose.CircleKt
import com.google.maps.android.compose.CircleNode
import com.google.maps.android.compose.GroundOverlayKt
import com.google.maps.android.compose.GroundOverlayNode
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.PolygonKt
import com.google.maps.android.compose.PolygonNode
import com.stripe.android.ui.core.elements.DefaultCardNumberController
import kotlin.coroutines.CoroutineContext

/**
 * Two-argument function that dispatches on [tag].
 */
class MapNodeSetter(@JvmField val tag: Int) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (tag) {
            0 -> (first as androidx.compose.ui.layout.IntrinsicMeasurable).P(second as Int)
            1 -> (first as androidx.compose.ui.layout.IntrinsicMeasurable).P(second as Int)
            2 -> {
                val context = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // An an.x_2 element is replaced by what its Y() returns before being passed to D0;
                // any other element goes in as is.
                if (element is an.x_2) context.D0(element.Y()) else context.D0(element)
            }
            3 -> CircleKt.d(first as CircleNode, second as Float)
            4 -> GroundOverlayKt.d(first as GroundOverlayNode, second as com.google.android.gms.maps.model.BitmapDescriptor)
            5 -> MarkerKt.h0(first as MarkerNode, second as Boolean)
            6 -> MarkerKt.B0(first as MarkerNode, second as (Any?) -> Nothing)
            7 -> PolygonKt.b(first as PolygonNode, second as List<Nothing>)
            8 -> {
                val flag = first as Boolean
                // The arguments arrive as (flag, text), but o takes them in the opposite order.
                DefaultCardNumberController.o(second as String, flag)
            }
            9 -> {
                val clazz = first as kotlin.reflect.KClass<Any>
                val types = second as List<Nothing>
                val serializers = mn.n_2.g(tn.f_2.a, types, true)
                // The !! throws NullPointerException if g returns null for these types.
                mn.n_2.a(clazz, serializers!!, ui.animation.O_2(5, types))
            }
            else -> {
                val size = first as Int
                // Offset is zero for Ltr and the full size otherwise.
                Math.round((1 + (if ((second as androidx.compose.ui.unit.LayoutDirection) != androidx.compose.ui.unit.LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
            }
        }
    }
}
