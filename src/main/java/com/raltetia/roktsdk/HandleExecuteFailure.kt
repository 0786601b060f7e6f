package com.raltetia.roktsdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import result.ExperienceResult

/**
 * Handle an execute failure: send timings, fall back to the legacy execute,
 * notify the event listeners and clear the execute lifecycle
 */
internal fun RoktInternalImplementation.handleExecuteFailure(
    scope: CoroutineScope,
    viewName: String,
    attributes: Map<String, String>,
    callback: Rokt.RoktCallback,
    timeStampedViewName: String,
    e: Throwable
) {
    captureEventTimeStamps(null)
    // Timings are sent asynchronously, so the legacy fallback below runs without waiting for them.
    scope.launch {
        sendTimings()
    }
    legacyExecute(viewName, attributes, callback, null, ExperienceResult.Error(e))

    // Listeners are looked up by the plain view name, but the lifecycle is cleared by the
    // time-stamped one.
    applicationStateRepository.getAllEventListener(viewName).forEach {
        it.onEvent(RoktEvent.PlacementFailure())
    }

    applicationStateRepository.clearExecuteLifecycle(timeStampedViewName)
}
