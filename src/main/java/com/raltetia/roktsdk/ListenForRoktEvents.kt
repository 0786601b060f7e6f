/*
 * Turns the SDK's listener callbacks into a channel stream. It registers a listener under a
 * timestamped view name, forwards each event into the channel and unregisters when the channel
 * closes.
 */
package com.raltetia.roktsdk

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import naming.TimeStampedNames

internal suspend fun ProducerScope<RoktEvent>.listenForRoktEvents(
    viewName: String,
    isGlobal: Boolean
) {
    // A global listener without a view name listens on the init event key
    val timeStampedViewName = TimeStampedNames.timeStamp(
        viewName.ifEmpty { if (isGlobal) "DEFAULT_ROKT_INIT_EVENT" else viewName }
    )
    val listener = object : RoktEventListener {
        override fun onEvent(event: RoktEvent) {
            // trySend does not suspend, so an event the channel cannot accept is dropped instead
            // of blocking the caller.
            this@listenForRoktEvents.trySend(event)
        }
    }

    Rokt.roktImplementation.registerRoktEventListener(listener, timeStampedViewName)

    awaitClose {
        Rokt.roktImplementation.unregisterRoktEventListener(timeStampedViewName)
    }
}
