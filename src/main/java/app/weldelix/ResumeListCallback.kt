/*
 * Bridges a list-or-error callback into a coroutine: a non-null error resumes it exceptionally,
 * otherwise it resumes with the list.
 */
package app.weldelix

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResumeListCallback(
    private val continuation: Continuation<List<Any>>
) : (List<Any>?, Throwable?) -> Unit {
    override fun invoke(value: List<Any>?, error: Throwable?) {
        if (error != null) {
            continuation.resumeWithException(error)
        } else {
            // A null list resumes as an empty list.
            continuation.resume(value ?: emptyList())
        }
    }
}
