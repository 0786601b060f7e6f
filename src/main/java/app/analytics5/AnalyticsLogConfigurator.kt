package app.analytics5

import app.analytics4.Ampli
import logging.Logger

class AnalyticsLogConfigurator(val ampli: Ampli) {
    init {
        // Nothing changes when the client or its logger is null.
        ampli.client?.logger()?.setLevel(Logger.LogLevel.DEBUG)
    }
}
