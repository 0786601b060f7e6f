package coroutineutils

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation with [exception] unless it already resumed or was cancelled, so a
 * second outcome is dropped instead of throwing.
 */
fun <T> CancellableContinuation<T>.failWith(exception: Throwable) {
    if (isActive) resumeWithException(exception)
}
