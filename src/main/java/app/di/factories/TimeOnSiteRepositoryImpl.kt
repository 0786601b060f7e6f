/*
 * Measures time on site for each guid. A start call stores the pending signal and the start time,
 * then launches a four-minute timer. An end call or the timer's expiry computes the elapsed
 * milliseconds and sends one SignalTimeOnSite event with the duration, the cause and an external
 * or internal tag. The send happens only when the "time-on-site" flag is enabled. Afterwards the
 * state for that guid is cleared. A start must come before its end; an end with no stored start
 * time sends nothing.
 */
package app.di.factories

import app.partner.config.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lifecycle.LifeCycleObserver
import model.EventType
import model.SignalProperty
import model.SignalRecord
import model.TimeOnSiteDetails
import repository.EventRepository
import repository.TimeOnSiteRepository
import java.util.concurrent.ConcurrentHashMap

internal class TimeOnSiteRepositoryImpl(
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val eventRepository: EventRepository,
    private val lifeCycleObserver: LifeCycleObserver,
    private val sdkConfig: FeatureFlags,
) : TimeOnSiteRepository {

    /**
     * These maps are all keyed by guid.
     */
    private val timerJobs = ConcurrentHashMap<String, Job>()
    private val startTimes = ConcurrentHashMap<String, Long>()
    private val pendingSignals = ConcurrentHashMap<String, SignalRecord>()
    private val lifecycleCallbacks = ConcurrentHashMap<String, TimeOnSiteLifecycleCallback>()
    private val mutex = Mutex()

    companion object {
        // This is 240,000 ms, or four minutes, before the timeout event fires.
        private const val MAX_WAIT_TIME_MILLIS = 240_000L
        private const val TIMEOUT_REASON = "timeout"
        private const val USER_LEFT_REASON = "advertiserPageClosed"
    }

    override suspend fun recordTimeOnSiteStartTime(
        id: String,
        guid: String,
        placementName: String,
        label: String,
        outbound: List<SignalProperty>,
        inbound: List<SignalProperty>,
        external: Boolean
    ) {
        // External starts also register a lifecycle callback for the guid with the observer.
        if (external) {
            val callback = TimeOnSiteLifecycleCallback(this, guid)
            lifeCycleObserver.addObserver(callback)
            synchronized(this) {
                lifecycleCallbacks[guid] = callback
            }
        }

        val signal = SignalRecord(
            id = id,
            type = EventType.SignalTimeOnSite,
            guid = guid,
            placementName = placementName,
            label = label,
            outbound = outbound,
            inbound = inbound
        )

        mutex.withLock {
            // Cancelling the old timer means a repeated start for the same guid replaces its
            // signal and start time instead of firing twice.
            timerJobs[guid]?.cancel()
            pendingSignals[guid] = signal
            startTimes[guid] = System.currentTimeMillis()
        }

        timerJobs[guid] = coroutineScope.launch(ioDispatcher) {
            startTimer(guid, external)
        }
    }

    override fun recordTimeOnSiteEndTime(parentGuid: String, external: Boolean) {
        coroutineScope.launch {
            // Cancelling first stops the timer from sending a second, timeout event. For example,
            // a start at 1000 ms and an end at 4500 ms gives a duration of "3500".
            mutex.withLock { timerJobs[parentGuid]?.cancel() }
            val end = startTimes[parentGuid]?.let { start ->
                (System.currentTimeMillis() - start).toString()
            }
            end?.let { totalTimeOnSite ->
                sendTosEvent(parentGuid, totalTimeOnSite, USER_LEFT_REASON, external)
            }
        }
    }

    private suspend fun startTimer(parentGuid: String, external: Boolean) {
        delay(MAX_WAIT_TIME_MILLIS)
        startTimes[parentGuid]?.let { start ->
            (System.currentTimeMillis() - start).toString().let { totalTimeOnSite ->
                sendTosEvent(parentGuid, totalTimeOnSite, TIMEOUT_REASON, external)
            }
        }
    }

    private suspend fun sendTosEvent(
        parentGuid: String,
        timeOnSite: String,
        reason: String,
        external: Boolean
    ) {
        // If no signal is pending for the guid, no event is sent, but the cleanup below still
        // runs.
        pendingSignals[parentGuid]?.let { signal ->
            if (sdkConfig.isEnabled("time-on-site")) {
                val details = TimeOnSiteDetails(
                    duration = timeOnSite, cause = reason,
                    type = if (external) "external" else "internal"
                )
                eventRepository.sendSignal(
                    type = signal.type,
                    id = signal.id,
                    guid = signal.guid,
                    placementName = signal.placementName,
                    label = signal.label,
                    details = details,
                    inbound = signal.inbound,
                    outbound = signal.outbound
                )
            }
        }

        // Cleanup runs even when the flag is off, so a later end or timeout for this guid finds no
        // start time and sends nothing.
        mutex.withLock {
            timerJobs.remove(parentGuid)
            pendingSignals.remove(parentGuid)
            startTimes.remove(parentGuid)
        }
    }
}
