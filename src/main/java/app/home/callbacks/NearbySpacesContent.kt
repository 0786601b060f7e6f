/*
 * Shows a checked control bound to a Boolean state: reading the state's value during composition
 * both sets checked and subscribes to it, and each toggle writes the new value straight back,
 * which triggers recomposition.
 */
package app.home.callbacks

import S0.d0_2
import S0.j0_2
import S0.r0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.checkout.ui.Colors
import androidx.compose.ui.graphics.Color

@Composable
fun NearbySpacesContent(
    visibilityState: MutableState<Boolean>
) {
    val checked = visibilityState.value
    // Remembered so that every recomposition passes the same lambda instance rather than a new
    // one.
    val onCheckedChange: (Boolean) -> Unit = remember { { visibilityState.value = it } }
    val textColor = Colors.Surface2.text
    // Of the twelve colours passed, the third and eighth are the surface text colour and the rest
    // are Unspecified or Transparent.
    j0_2.a(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = d0_2.a(r0_2.a.current).b(
            Color.Unspecified, Color.Transparent, textColor, Color.Transparent, Color.Unspecified, Color.Transparent, Color.Unspecified, textColor, Color.Unspecified, Color.Unspecified, Color.Unspecified, Color.Unspecified
        )
    )
}
