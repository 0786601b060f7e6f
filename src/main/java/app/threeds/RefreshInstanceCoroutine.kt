/*
 * Tears down the 3DS SDK's held session state and then asks the manager to configure the UI again.
 * It clears references held by SessionState and the SDK entry, cancels the session timer, and
 * resets TransitionUiModel. It also drains its mapper: queued tasks run on new single-thread
 * executors, char buffers are cleared through CharArrayUtils, the resource holder is released, and
 * the worker is stopped, with each field nulled afterwards. The SDK's current and entry singletons
 * are nulled before configureUi runs, so that call starts from empty state.
 */
package app.threeds

import app.measurement.CharArrayUtils
import app.measurement.SessionState
import app.measurement.TransitionUiModel
import java.util.concurrent.Executors
import threeds.sdk.ThreeDsSdk

class RefreshInstanceCoroutine(private val manager: ThreeDsFlow) {

    suspend operator fun invoke() {
        // Releases the SDK's held state before the manager sets it up again
        ThreeDsSdk.instance()
        val entry = ThreeDsSdk.entry
        SessionState.contextRef?.clear()
        entry.cachedRef?.clear()
        entry.sessionRef?.clear()
        SessionState.activeState = null
        SessionState.timer?.cancel()
        SessionState.timer = null
        TransitionUiModel.reset()
        TransitionUiModel.mapper?.run {
            cleanupTask?.let { task ->
                Executors.newSingleThreadExecutor().execute(task)
                pendingValue = null
            }
            primaryBuffer?.let { chars ->
                CharArrayUtils.clear(chars)
                primaryBuffer = null
            }
            resourceHolder?.let { holder ->
                holder.release()
                resourceHolder = null
            }
            teardownTask?.let { task ->
                Executors.newSingleThreadExecutor().execute(task)
                teardownTask = null
            }
            worker?.let { current ->
                current.stop()
                worker = null
            }
            finishTask?.let { task ->
                Executors.newSingleThreadExecutor().execute(task)
                finishTask = null
            }
            // pendingValue may already be null from the cleanupTask branch; this check covers the
            // case where cleanupTask was absent.
            if (pendingValue != null) {
                pendingValue = null
            }
            secondaryBuffer?.let { chars ->
                CharArrayUtils.clear(chars)
                secondaryBuffer = null
            }
            extraBuffer?.let { chars ->
                CharArrayUtils.clear(chars)
                extraBuffer = null
            }
        }
        // The mapper is dropped only after its fields have been emptied inside the run block
        // above.
        TransitionUiModel.mapper = null
        TransitionUiModel.other = null
        ThreeDsSdk.current = null
        ThreeDsSdk.entry = null
        manager.configureUi()
    }
}
