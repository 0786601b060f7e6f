/*
 * Runs the callback directly in the caller's coroutine and never suspends on its own.
 */
package app.home.callbacks

suspend fun invokeCallbackSuspend(callback: () -> Unit) {
    callback()
}
