package app.home.callbacks

import S0.d0_2
import S0.j0_2
import S0.r0_2
import V0.q0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.checkout.ui.Colors
import p1.A_2

@Composable
fun NearbySpacesContent(
    visibilityState: q0_2<Boolean>
) {
    val checked = visibilityState.value
    // remember keeps one lambda across recompositions; it writes straight into visibilityState, so
    // the checked value lives in the caller's holder.
    val onCheckedChange: (Boolean) -> Unit = remember { { visibilityState.value = it } }
    val textColor = Colors.Surface2.text
    j0_2.a(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = d0_2.a(r0_2.a.current).b(
            A_2.l, A_2.k, textColor, A_2.k, A_2.l, A_2.k, A_2.l, textColor, A_2.l, A_2.l, A_2.l, A_2.l
        )
    )
}
