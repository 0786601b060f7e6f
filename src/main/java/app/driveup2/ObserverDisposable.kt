/*
 * Removes the observer when its DisposableEffect leaves composition or its key changes, so
 * observers do not accumulate.
 */
package app.driveup2

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleFlagObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
