package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Observes the app process's lifecycle: latestVisibility is true while the app is started (in the
 * foreground) and false once it is stopped; the conversation screen's typing events stop typing when it turns false.
 */
class ProcessLifecycleEventObserver : LifecycleEventObserver {
    private val visibility = MutableStateFlow(false)

    val latestVisibility: StateFlow<Boolean> = visibility.asStateFlow()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> visibility.value = true
            Lifecycle.Event.ON_STOP -> visibility.value = false
            else -> Unit
        }
    }
}
