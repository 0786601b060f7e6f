package logging

import advertising.logException

/**
 * Reports a caught exception to the crash reports without rethrowing it.
 */
object ExceptionLogger {
    fun log(exception: Throwable) {
        logException(exception)
    }
}
