package unnamed

import app.logging.Logger2

/**
 * Only carries the logger; it adds no behaviour of its own.
 */
class LoggerHolder(val logger: Logger2)
