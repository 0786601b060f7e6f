/*
 * Runs a callback each time the current lifecycle owner reaches STARTED, through an observer whose
 * lifetime is tied to the composition.
 */
package app.uikit.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun OnStartEffect(effect: () -> Unit) {
    val owner = LocalLifecycleOwner.current

    // Keyed on the owner, so a new owner disposes the old observer and registers a fresh one.
    DisposableEffect(owner) {
        val lifecycle = owner.lifecycle
        val observer = OnStartObserver(effect)
        lifecycle.addObserver(observer)
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
