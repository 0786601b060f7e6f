/*
 * Holds a single leveled logger, exposed as a read-only property.
 */
package unnamed

import app.logging.LeveledLogger

class LoggerHolder(val logger: LeveledLogger)
