package com.raltetia.roktsdk

/** Body of the coroutine that execute launches to send the collected timings. */
internal suspend fun RoktInternalImplementation.sendTimingsLaunch() {
    // Suspends until sendTimings returns and adds no error handling of its own.
    sendTimings()
}
