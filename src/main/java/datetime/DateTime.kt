package datetime

import java.util.Date

/** Milliseconds since the epoch of this date. */
fun Date.toEpochMillis(): Long = time
