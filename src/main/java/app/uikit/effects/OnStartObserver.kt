/*
 * Lifecycle observer that invokes its action on every ON_START event and ignores all other events.
 */
package app.uikit.effects

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OnStartObserver(private val action: () -> Unit) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            // This fires again after each stop and start cycle, not just the first time.
            action()
        }
    }
}
