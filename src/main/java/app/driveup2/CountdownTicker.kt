package app.driveup2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.TimeZone

class CountdownTicker(
    private val zone: TimeZone,
    private val time: DateTime,
    private val onTimerFinished: () -> Unit,
    private val nextTarget: DateTime?,
    private val onTimerTick: (Long) -> Unit,
    private val visible: MutableState<Boolean>,
    private val resumed: MutableState<Boolean>
) {
    suspend fun run() {
        while (visible.value) {
            val current = DateTime().withZone(DateTimeZone.forTimeZone(zone))
            // Rounds to the nearest second, so 12.4 s gives 12000 and 12.6 s gives 13000, letting
            // the target check work on whole seconds.
            val step = (Math.round(current.millis / 1000.0) * 1000L)

            val target = when {
                time.millis > step -> {
                    resumed.value = true
                    time.millis - step
                }
                // Finishes on or after the target second only if an earlier tick saw it ahead.
                Math.round(time.millis / 1000.0) * 1000 <= step && resumed.value -> {
                    visible.value = false
                    onTimerFinished()
                    break
                }
                // Past the target with no next target, counts up the elapsed time. Otherwise
                // counts down to nextTarget.
                nextTarget == null -> {step - time.millis}
                else -> (nextTarget.millis - step)
            }

            val remaining = Math.round(target / 1000.0) * 1000L
            // Reports 0 once, then finishes.
            if (remaining <= 0) {
                visible.value = false
                onTimerTick(0L)
                onTimerFinished()
                break
            }

            onTimerTick(remaining)
            delay(1000L)
        }
    }
}
