/*
 * Installs as a coroutine exception handler and logs any uncaught coroutine exception through
 * AppLogger under a fixed tag.
 */
package app.threeds

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.AppLogger

class ExceptionLogger(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    /**
     * The context argument is unused; only the exception is logged.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.tag("CardinalThreeDSManager")
        AppLogger.error(exception)
    }
}
