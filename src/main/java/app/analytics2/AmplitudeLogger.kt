package app.analytics2

import android.util.Log
import app.logging.Logger2

object AmplitudeLogger : Logger2 {
  private var level: Logger2.LogLevel = Logger2.LogLevel.INFO
  private val tag: String = "Amplitude"

  override fun setLevel(level: Logger2.LogLevel) {
    this.level = level
  }

  override fun warn(message: String) {
    // Levels are compared by order, so a message is logged only when the configured level is at or
    // below the message's level.
    if (level <= Logger2.LogLevel.WARN) {
      Log.w(tag, message)
    }
  }

  override fun debug(message: String) {
    if (level <= Logger2.LogLevel.DEBUG) {
      Log.d(tag, message)
    }
  }

  override fun error(message: String) {
    if (level <= Logger2.LogLevel.ERROR) {
      Log.e(tag, message)
    }
  }
}
