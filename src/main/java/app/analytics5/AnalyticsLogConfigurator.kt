package app.analytics5

import app.analytics4.Ampli
import app.logging.Logger2

class AnalyticsLogConfigurator(val ampli: Ampli) {
    init {
        // Nothing changes when the client or its logger is null.
        ampli.client?.logger()?.setLevel(Logger2.LogLevel.DEBUG)
    }
}
