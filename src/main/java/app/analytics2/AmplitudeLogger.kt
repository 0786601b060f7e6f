/*
 * Writes messages to the Android log under one fixed tag, dropping any whose severity the current
 * level filters out; the level starts at INFO and setLevel can change it at any time.
 */
package app.analytics2

import android.util.Log
import app.logging.LeveledLogger

object AmplitudeLogger : LeveledLogger {
  private var level: LeveledLogger.LogLevel = LeveledLogger.LogLevel.INFO
  private val tag: String = "Amplitude"

  override fun setLevel(level: LeveledLogger.LogLevel) {
    this.level = level
  }

  override fun warn(message: String) {
    // A message passes only when the configured level sits at or before its own level in the
    // LogLevel enum order.
    if (level <= LeveledLogger.LogLevel.WARN) {
      Log.w(tag, message)
    }
  }

  override fun debug(message: String) {
    if (level <= LeveledLogger.LogLevel.DEBUG) {
      Log.d(tag, message)
    }
  }

  override fun error(message: String) {
    if (level <= LeveledLogger.LogLevel.ERROR) {
      Log.e(tag, message)
    }
  }
}
