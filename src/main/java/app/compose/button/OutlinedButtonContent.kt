/*
 * Holds composable content and draws it when the object is invoked.
 */
package app.compose.button

import androidx.compose.runtime.Composable

class OutlinedButtonContent(val action: @Composable () -> Unit) {

    @Composable
    operator fun invoke() = action()
}
