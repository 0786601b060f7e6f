/*
 * Runs a once-per-second countdown in Compose and turns millisecond durations into text.
 * CountdownTimer registers a LifecycleFlagObserver that sets keepRunning to true on resume and to
 * false on pause. That flag is a key of the LaunchedEffect, so a pause relaunches the effect, and
 * the new CountdownTicker loop does not start while the flag is false. isActive is remembered here
 * and handed to each ticker as its resumed state, so it survives restarts. formatElapsed and
 * formatClock render the tick values.
 */
package app.driveup2

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import org.joda.time.DateTime
import java.util.TimeZone

@Composable
fun CountdownTimer(
    countdownTargetTime: DateTime?,
    nextCountdownTargetTime: DateTime? = null,
    timeZoneId : String,
    useDaysFormat: Boolean = true,
    onTimerFinished: () -> Unit,
    onTimerTick: (Long) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val keepRunning = remember { mutableStateOf(true) }
    val isActive = remember { mutableStateOf(false) }
    // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so a bad ID still
    // yields a zone.
    val timeZone = TimeZone.getTimeZone(timeZoneId)

    // With no target, no observer is registered and no ticker is launched.
    if (countdownTargetTime == null) return

    // Pauses the ticker while the lifecycle owner is paused
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleFlagObserver(keepRunning)
        lifecycleOwner.lifecycle.addObserver(observer)
        ObserverDisposable(lifecycleOwner, observer)
    }

    // The callbacks are read through updated state, so the running ticker calls the latest lambdas
    // without being keys that would restart it.
    val currentOnTimerFinished = rememberUpdatedState(onTimerFinished)
    val currentOnTimerTick = rememberUpdatedState(onTimerTick)

    // Keyed on keepRunning and both target times, so a new target time restarts the running ticker.
    LaunchedEffect(keepRunning.value, countdownTargetTime, nextCountdownTargetTime) {
        CountdownTicker(
            zone = timeZone,
            time = countdownTargetTime,
            onTimerFinished = { currentOnTimerFinished.value() },
            nextTarget = nextCountdownTargetTime,
            onTimerTick = { currentOnTimerTick.value(it) },
            visible = keepRunning,
            resumed = isActive
        ).run()
    }
}

@SuppressLint("DefaultLocale")
 fun formatElapsed(milliseconds: Long): String {
    // Each field is taken modulo its unit and zero fields are skipped, so 90061000 gives "1 day 1
    // hour 1 minute 1 second", 3600000 gives "1 hour " with a trailing space, and 0 gives an empty
    // string.
    val days = milliseconds / (1000 * 60 * 60 * 24)
    val hours = milliseconds / (1000 * 60 * 60) % 24
    val minutes = milliseconds / (1000 * 60) % 60
    val seconds = milliseconds / 1000 % 60

    val sb = java.lang.StringBuilder()

    if (days > 0) {
        sb.append("$days day" + (if (days > 1) "s" else "")).append(" ")
    }

    if (hours > 0) {
        sb.append("$hours hour" + (if (hours > 1) "s" else "")).append(" ")
    }

    if (minutes > 0) {
        sb.append("$minutes minute" + (if (minutes > 1) "s" else "")).append(" ")
    }

    if (seconds > 0) {
        sb.append("$seconds second" + if (seconds > 1) "s" else "")
    }

    return sb.toString()
}
 @SuppressLint("DefaultLocale") fun formatClock(milliseconds: Long): String {
    val hours = milliseconds / (1000 * 60 * 60) % 24
    val days = milliseconds / (1000 * 60 * 60 * 24)
    val minutes = milliseconds / (1000 * 60) % 60
    val seconds = milliseconds / 1000 % 60

    // From one day up, the fields shift to days, hours and minutes and seconds are dropped, so
    // 90061000 (1d 1h 1m 1s) and 3661000 (1h 1m 1s) both print "01 : 01 : 01".
    return if(days>=1){
        String.format("%02d : %02d : %02d", days, hours, minutes)
    }else{
        String.format("%02d : %02d : %02d", hours, minutes, seconds)
    }

}
