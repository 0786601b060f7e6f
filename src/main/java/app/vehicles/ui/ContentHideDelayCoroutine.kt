/*
 * Waits 350 milliseconds, then hands the given state to n1.C_2.c.
 */
package app.vehicles.ui

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun contentHideDelayCoroutine(state: n1.C_2) {
    delay(350.milliseconds)
    n1.C_2.c(state)
}
