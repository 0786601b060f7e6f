/*
 * Resets the timings, then tells the callback (if still reachable) and each event listener for the
 * view to show a loading indicator.
 */
package com.raltetia.roktsdk

import java.lang.ref.WeakReference

internal fun RoktInternalImplementation.showLoadingIndicator(
    callbackReference: WeakReference<Rokt.RoktCallback>?,
    viewName: String
) {
    timingsRepository.reset()

    callbackReference?.get()?.onShouldShowLoadingIndicator()
    applicationStateRepository.getAllEventListener(viewName).forEach {
        it.onEvent(RoktEvent.ShowLoadingIndicator)
    }
}
