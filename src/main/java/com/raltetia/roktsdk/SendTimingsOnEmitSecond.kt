package com.raltetia.roktsdk

/**
 * Send the captured timing metrics
 */
internal suspend fun RoktInternalImplementation.sendTimingsOnEmitSecond() {
    // Callers suspend until sendTimings finishes before continuing.
    sendTimings()
}
