package app.analytics5

import app.analytics4.Ampli
import app.logging.LeveledLogger

class AnalyticsLogConfigurator(val ampli: Ampli) {
    /** The tracking plan, under the name the API error reporting reads it by. */
    val client: Ampli get() = ampli

    init {
        // Nothing changes when the client or its logger is null.
        ampli.client?.logger()?.setLevel(LeveledLogger.LogLevel.DEBUG)
    }
}
