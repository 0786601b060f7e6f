/*
 * Gathers many small one-argument lambdas in one class, selected by the id fixed at construction.
 * Some ids return Unit or echo the argument, and others cast the argument and forward it to a
 * single library function. A few compute a value inline, such as converting between packed Offset
 * bits and AnimationVector2D, halving a Float, or building a delete command from a text selection.
 * Any id outside 0 to 28 treats the argument as a regex MatchResult and returns its text with each
 * newline written as backslash-n and each space as &nbsp;.
 */
package app.callbacks

import B0.c1_2
import B0.p_2

import com.google.android.gms.maps.MapView
import com.google.maps.android.compose.GoogleMapKt
import com.google.maps.android.compose.MarkerKt
import com.google.maps.android.compose.PolygonKt
import com.stripe.android.link.LinkScreen
import com.stripe.android.link.ui.wallet.WalletScreenKt
import com.stripe.android.networking.StripeApiRepository
import com.stripe.android.uicore.elements.AddressTextFieldUIKt
import com.stripe.android.uicore.text.MiddleEllipsisTextKt

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.text.MatchResult

class MultiCaseLambda(@JvmField val id: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (id) {
            0 -> Unit
            1 -> value as Long
            2 -> {
                val textState = value as androidx.compose.foundation.text.selection.TextFieldPreparedSelection
                val text = textState.g.d
                androidx.compose.ui.text.TextRange.c
                // The low 32 bits of the packed selection f serve as the current offset. If c1_2.a
                // returns 9 for offset 4, the command deletes 0 before and 5 after; a result of -1
                // gives null.
                val wordBoundary = c1_2.a((textState.f and 0xFFFFFFFFL).toInt(), text)
                if (wordBoundary != -1) androidx.compose.ui.text.input.DeleteSurroundingTextCommand(0, wordBoundary - (textState.f and 0xFFFFFFFFL).toInt()) else null
            }
            3 -> {
                (value as androidx.compose.ui.semantics.SemanticsPropertyReceiver).set(androidx.compose.ui.semantics.SemanticsProperties.z, Unit)
                Unit
            }
            4 -> (value as androidx.navigation.NavBackStackEntry).r
            5 -> value
            6 -> {
                Fp.a_2.a
                Unit
            }
            7 -> Unit
            8 -> {
                val offset = value as androidx.compose.ui.geometry.Offset
                // x sits in the high 32 bits and y in the low 32 bits as Float bit patterns. The
                // mask drops both sign bits before the comparison.
                val packed = offset.a
                // Unspecified offsets map to the default value
                if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L) androidx.compose.animation.core.AnimationVector2D(Float.fromBits((packed shr 32).toInt()), Float.fromBits((offset.a and 0xFFFFFFFFL).toInt())) else M0.Z_2.a
            }
            9 -> Unit
            10 -> Unit
            11 -> androidx.compose.ui.text.style.TextAlign(value as Int)
            12 -> value
            13 -> {
                val offsetProvider = p_2(18)
                j0.Q_2.a_5
                // 1L shl 32 or 1 packs x = 1 and y = 1 into the IntOffset threshold.
                val animationSpec = androidx.compose.animation.core.spring(stiffness = 400.0f, visibilityThreshold = androidx.compose.ui.unit.IntOffset(1L shl 32 or (1L and 0xFFFFFFFFL)))
                val slide = j0.B0_2(Q1.u_2(1, offsetProvider), animationSpec)
                j0.p0_2(j0.E0_2(null, slide, null, null, null, 61))
            }
            14 -> Unit
            // Returns null instead of throwing when the element is not an an.g0_2.
            15 -> (value as CoroutineContext.Element) as? an.g0_2
            16 -> GoogleMapKt.h(value as MapView)
            17 -> MarkerKt.u(value as com.google.android.gms.maps.model.Marker)
            18 -> MarkerKt.L(value as com.google.android.gms.maps.model.Marker)
            19 -> PolygonKt.n(value as D8.u_2)
            20 -> LinkScreen.UpdateCard.c(value as z3.z_2)
            21 -> WalletScreenKt.r(value as androidx.compose.animation.AnimatedContentTransitionScope)
            22 -> StripeApiRepository.s(value as com.stripe.android.core.networking.ApiRequest.Options)
            23 -> AddressTextFieldUIKt.c(value as String)
            24 -> MiddleEllipsisTextKt.c(value as androidx.compose.ui.text.TextLayoutResult)
            25 -> Unit
            26 -> {
                val point = value as androidx.compose.animation.core.AnimationVector2D
                val x = point.a
                val y = point.b
                // Reverses the unpacking in id 8. Masking y's bits stops a negative y from
                // sign-extending over x in the high half.
                androidx.compose.ui.geometry.Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
            }
            // For example, 12f gives 6f; a non-Float argument throws ClassCastException.
            27 -> (value as Float) / 2f
            28 -> Unit
            else -> (value as MatchResult).value.replace("\n", "\\n").replace(" ", "&nbsp;")
        }
    }
}
