package app.checkout3

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** A view model's request that the screen close the keyboard; the screen collects [events]. */
class KeyboardDismissSignal {
    private val flow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val events: SharedFlow<Unit> = flow.asSharedFlow()

    /** Sends the request without suspending (a request already waiting is enough). */
    fun emitBlocking() {
        flow.tryEmit(Unit)
    }
}
