/*
 * Mirrors the lifecycle into a shared Compose state: true after resume and false after pause, so
 * readers recompose when it changes.
 */
package app.driveup2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleFlagObserver(
    private val flag: MutableState<Boolean>
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        flag.value = true
    }

    override fun onPause(owner: LifecycleOwner) {
        flag.value = false
    }
}
