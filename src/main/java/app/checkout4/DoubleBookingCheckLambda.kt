/*
 * Wraps a suspend block so that invoking this object runs it.
 */
package app.checkout4

import kotlinx.coroutines.CoroutineScope

class DoubleBookingCheckLambda(
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block()
    }
}
