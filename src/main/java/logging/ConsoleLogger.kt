/*
 * Prints log messages to standard output, dropping any whose level orders below the current
 * threshold, which starts at INFO.
 */
package logging

import logapi.Logger2
import logapi.Logger2.LogLevel

object ConsoleLogger : Logger2 {
  override var level: LogLevel = LogLevel.INFO

  override fun warn(message: String) = log(LogLevel.WARN, message)

  override fun debug(message: String) = log(LogLevel.DEBUG, message)

  override fun error(message: String) = log(LogLevel.ERROR, message)

  fun log(level: LogLevel, message: String) {
    if (this.level <= level) {
      println(message)
    }
  }
}
