/*
 * Suspending handler that takes an action lambda and returns a nullable, untyped result.
 */
package networkutil.callbacks

interface SuspendRequestHandler {
    suspend fun execute(action: () -> Unit): Any?
}
