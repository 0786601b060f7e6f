/*
 * Packs unrelated two-argument bodies into one Function2. The kind fixed at construction picks
 * which branch runs. Some branches turn a span style, an offset or a list state into plain lists.
 * Others call map marker and polyline setters, payment, address and coroutine-context helpers, or
 * a screen entry point. The marker byte is never read.
 */
package app.composables

import an.K0_2
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.PolylineKt
import com.google.maps.android.compose.PolylineNode
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt
import com.stripe.android.uicore.elements.AddressTextFieldController
import kotlin.coroutines.CoroutineContext
import androidx.compose.runtime.updateChangedFlags

/**
 * Several unrelated two-argument lambdas sharing one class; [kind] selects the body that runs.
 */
class DispatchingFunction(
    val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    // Always selects the first body; the argument is ignored.
    constructor(@Suppress("UNUSED_PARAMETER") ignoredKind: Int) : this(0, 0)

    /**
     * Each branch casts its arguments to the types it expects, so an argument of another type
     * throws ClassCastException. Kinds 0 and 2 return Unit, and every other kind returns its
     * branch's value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? =
        when (kind) {
            5 -> { // saves every attribute of a span style
                val spec = first as androidx.compose.runtime.saveable.SaverScope?
                val s = second as androidx.compose.ui.text.SpanStyle
                val prop2 = s.a.c()
                // The result is positional, with fourteen entries: s.d, s.e and s.g are stored as
                // they are, a constant -1 sits at index 5, and each other entry goes through
                // T1.z_2.a with its own second argument.
                arrayListOf(
                    T1.z_2.a(androidx.compose.ui.graphics.Color(prop2), T1.z_2.r, spec),
                    T1.z_2.a(androidx.compose.ui.unit.TextUnit(s.b), T1.z_2.s, spec),
                    T1.z_2.a(s.c, T1.z_2.n, spec),
                    s.d,
                    s.e,
                    -1,
                    s.g,
                    T1.z_2.a(androidx.compose.ui.unit.TextUnit(s.h), T1.z_2.s, spec),
                    T1.z_2.a(s.i, T1.z_2.o, spec),
                    T1.z_2.a(s.j, T1.z_2.l, spec),
                    T1.z_2.a(s.k, T1.z_2.u, spec),
                    T1.z_2.a(androidx.compose.ui.graphics.Color(s.l), T1.z_2.r, spec),
                    T1.z_2.a(s.m, T1.z_2.k, spec),
                    T1.z_2.a(s.n, T1.z_2.q, spec),
                )
            }
            // Kinds 6 to 10 forward both cast arguments to one library call each and return its
            // result; kind 10 passes them in swapped order.
            6 -> MarkerKt.z0(first as MarkerNode, second as LatLng)
            7 -> MarkerKt.e(first as MarkerNode, second as Boolean)
            8 -> PolylineKt.l(first as PolylineNode, second as List<LatLng>)
            9 -> PaymentMethodEmbeddedLayoutUIKt.b(first as String, second as androidx.compose.ui.layout.LayoutCoordinates)
            10 -> {
                val booleanValue = first as Boolean
                AddressTextFieldController.b(second as String, booleanValue)
            }
            11 -> {
                // Returns first when it is non-null, otherwise second if it is a K0_2, else null,
                // so chained calls keep the first K0_2 met.
                val found = first as K0_2?
                val element = second as CoroutineContext.Element?
                found ?: element as? K0_2
            }
            4 -> { // saves an offset as its two coordinates, or false when it is unspecified
                first as androidx.compose.runtime.saveable.SaverScope?
                val it = second as androidx.compose.ui.geometry.Offset?
                if (it != null && androidx.compose.ui.geometry.Offset.b(it.a, 9205357640488583168L)) {
                    false
                } else {
                    // The packed long is split into its high and low 32 bits, and each half is
                    // read as float bits; e.g. 0x3F800000_40000000 gives [1.0, 2.0].
                    arrayListOf(
                        java.lang.Float.intBitsToFloat((it!!.a shr 32).toInt()),
                        java.lang.Float.intBitsToFloat((it.a and 0xFFFFFFFFL).toInt()),
                    )
                }
            }
            // second is cast to Int?, so null is passed through to G.
            3 -> (first as androidx.compose.ui.layout.IntrinsicMeasurable).G(second as Int?)
            2 -> {
                first as Jq.a_2
                second as String
                Unit
            }
            1 -> { // returns the period unchanged
                first as Int
                second as wf.b_2
            }
            0 -> {
                val composer = first as androidx.compose.runtime.Composer
                second as Int
                // ScreenContent gets updateChangedFlags(1) as its changed value, not the incoming second
                // argument.
                ScreenContent(composer, updateChangedFlags(1))
                Unit
            }
            else -> { // saves the state's two int values
                first as androidx.compose.runtime.saveable.SaverScope?
                val r = second as androidx.compose.foundation.lazy.LazyListState
                // Returns a two-element list with h() first and i() second.
                listOf(r.h(), r.i())
            }
        }
}
