package analytics.gps

import analytics.text.TextMapper
import android.content.Context
import android.os.Bundle
import random.RandomSource

/**
 * Logs GPS events through a [TextMapper], only in a small random sample of processes.
 */
class GpsLogger(context: Context) {

    val analytics: TextMapper = TextMapper(context)

    /**
     * Logs the bundle when the event name equals "gps" and logging is [enabled].
     *
     * @param b the bundle to be logged
     * @param name the name of the event to log
     */
    fun logIfGps(b: Bundle?, name: String?) {
        // A null name never matches, and the comparison is case-sensitive.
        if (enabled && name.equals("gps", false)) {
            this.analytics.logEvent(b, name)
        }
    }
    /**
     * Drawn once per process, so every instance shares one decision; about 1 in 10,000 processes
     * logs.
     */
    companion object {
        /**
         * Determines if logging for GPS is enabled, with a probability of 0.0001.
         */
        @JvmField
        val enabled = RandomSource.instance.random().nextDouble() <= 0.0001
    }
}
