package advertising

import logging.Logger

fun logDebug(tag : String?, message : String) {
    Logger.tag(tag)
    Logger.debug(message)
}

fun logError(tag : String?, message : String) {
    Logger.tag(tag)
    Logger.error(message)
}

fun logException(error : Throwable) =
    Logger.exception(error);

fun logW(tag : String?, message : String) {
    Logger.tag(tag)
    Logger.warn(message)
}

fun logInfo(tag : String?, message : String) {
    // A null tag keeps whatever tag was last set. The other functions pass null through.
    if (tag != null) Logger.tag(tag)
    Logger.info(message)
}
