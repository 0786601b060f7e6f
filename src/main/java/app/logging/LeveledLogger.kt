package app.logging

/**
 * A logger with a minimum level: messages below the level set are dropped.
 */
interface LeveledLogger {
    /** Levels in rising order; a logger set to a level logs that level and the ones above it. */
    enum class LogLevel {
        DEBUG,
        INFO,
        WARN,
        ERROR,
        OFF
    }

    fun setLevel(level: LogLevel)
    fun warn(message: String)
    fun debug(message: String)
    fun error(message: String)
}
