package advertising

import logging.Logger

fun LogDebug(tag : String?, message : String) {
    Logger.tag(tag)
    Logger.debug(message)
}

fun LogError(tag : String?, message : String) {
    Logger.tag(tag)
    Logger.error(message)
}

fun LogException(error : Throwable) =
    Logger.exception(error);

fun LogW(tag : String?, message : String) {
    Logger.tag(tag)
    Logger.warn(message)
}

fun LogInfo(tag : String?, message : String) {
    // A null tag keeps whatever tag was last set. The other functions pass null through.
    if (tag != null) Logger.tag(tag)
    Logger.info(message)
}
