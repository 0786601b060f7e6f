/*
 * Thin wrappers that send tagged debug, error, warning and info messages, and throwables, to
 * AppLogger, setting the tag just before each message.
 */
package advertising

import logging.AppLogger

fun logDebug(tag : String?, message : String) {
    AppLogger.tag(tag)
    AppLogger.debug(message)
}

fun logError(tag : String?, message : String) {
    AppLogger.tag(tag)
    AppLogger.error(message)
}

fun logException(error : Throwable) =
    AppLogger.exception(error);

fun logWarning(tag : String?, message : String) {
    AppLogger.tag(tag)
    AppLogger.warn(message)
}

fun logInfo(tag : String?, message : String) {
    // Unlike the other helpers, logInfo leaves the tag alone when it is null.
    if (tag != null) AppLogger.tag(tag)
    AppLogger.info(message)
}

/** Logs this throwable as an exception (see [logException]). */
fun Throwable.log() = logException(this)
