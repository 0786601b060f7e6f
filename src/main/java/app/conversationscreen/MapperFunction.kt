/*
 * Dispatches on kind to one of many two-argument bodies, each casting its untyped arguments to the
 * types that case expects, so a mismatched argument throws ClassCastException. Some cases bind a
 * ConversationScreenViewModel and key into a callback object. Others forward to map-node and
 * payment-sheet helpers, and one validates a pair of strings.
 */
package app.conversationscreen

import com.google.maps.android.compose.CircleKt
import com.google.maps.android.compose.CircleNode
import com.google.maps.android.compose.GroundOverlayKt
import com.google.maps.android.compose.GroundOverlayNode
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.MarkerNode
import com.google.maps.android.compose.PolylineKt
import com.google.maps.android.compose.PolylineNode
import com.stripe.android.link.utils.AnimationsKt
import com.stripe.android.lpmfoundations.paymentmethod.CustomerMetadata
import com.stripe.android.paymentsheet.CustomerStateHolder
import app.login.CallbackDispatcher

/**
 * Two-argument function whose body is chosen by [kind].
 */
class MapperFunction(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(v1: Any?, v2: Any?): Any? = when (kind) {
        0 -> {
            val viewModel = v1 as ConversationScreenViewModel
            val key = v2 as kotlin.String
            // The ViewModel and key are only captured here; nothing runs until the returned object
            // is used.
            CallbackDispatcher(8, key, viewModel)
        }
        1 -> {
            // For example, start 2 and end 5 are packed as (2 shl 32) or 5, which unpacks back to
            // the pair [2, 5]; v1 is ignored in this case.
            val range = v2 as androidx.compose.ui.text.TextRange
            // The packed value holds the start in the high 32 bits and the end in the low 32 bits.
            kotlin.collections.s_2.e(arrayOf((range.a shr 32).toInt(), (range.a and 0xffffffffL).toInt()))
        }
        2 -> AnimationsKt.a(v1 as androidx.compose.ui.unit.IntSize, v2 as androidx.compose.ui.unit.IntSize)
        3 -> CircleKt.i(v1 as CircleNode, v2 as Boolean)
        4 -> GroundOverlayKt.c(v1 as GroundOverlayNode, v2 as Function1<*, *>)
        5 -> MarkerKt.c(v1 as MarkerNode, v2 as Float)
        6 -> MarkerKt.X(v1 as MarkerNode, v2 as Function1<*, *>)
        7 -> MarkerKt.N(v1 as MarkerNode, v2 as kotlin.String)
        8 -> PolylineKt.e(v1 as PolylineNode, v2 as Float)
        9 -> CustomerStateHolder.d(
            v1 as kotlin.collections.List<*>,
            v2 as CustomerMetadata.Permissions,
        )

        // Returns true only when both strings are non-null and the second has at least 3
        // characters. For example, ("a", "abc") gives true, ("a", "ab") gives false, and (null,
        // "abc") gives false through missingFirst.
        10 -> {
            val first = v1 as kotlin.String?
            val second = v2 as kotlin.String?
            val missingFirst = first == null && second != null
            // A null second string counts as too short, so it always yields false.
            val tooShort = second == null || second.length < 3
            !missingFirst && !tooShort
        }

        else -> {
            (v2 as w0.i0_2).e().takeUnless { it.isEmpty() }
        }
    }

}
