package advertising

import org.joda.time.DateTime

/** Seconds since the Unix epoch (the instant's milliseconds divided by 1000, rounded down). */
fun DateTime.toEpochSeconds(): Long = millis / 1000
