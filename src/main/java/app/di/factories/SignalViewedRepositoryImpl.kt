/*
 * Debounces viewed signals: a visible report stores a SignalRecord in a shared set, waits one
 * second on the IO dispatcher, and then sends it through EventRepository only if it is still in
 * the set. A hidden report removes the equal record, which withdraws a send that is still pending.
 * Matching uses SignalRecord equality, so the two reports must carry the same id, guid, placement,
 * label and property lists.
 */
package app.di.factories

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import model.EventType
import model.SignalProperty
import model.SignalRecord
import repository.EventRepository
import repository.SignalViewedRepository
import java.util.LinkedHashSet

internal class SignalViewedRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val eventRepository: EventRepository,
) : SignalViewedRepository {

    private val mutex = Mutex()
    /**
     * Holds records waiting out the delay; every read and write happens under mutex.
     */
    private val inFlightSignals = LinkedHashSet<SignalRecord>()

    companion object {

        private const val DELAY_IN_MILLIS = 1000L
    }

    override suspend fun reportComponentVisibility(
        shouldEmmitSignal: Boolean,
        id: String,
        guid: String,
        placementName: String,
        label: String,
        outbound: List<SignalProperty>,
        inbound: List<SignalProperty>
    ) {
        withContext(ioDispatcher) {
            val signal = SignalRecord(
                id = id,
                type = EventType.SignalViewed,
                guid = guid,
                placementName = placementName,
                label = label,
                outbound = outbound,
                inbound = inbound
            )

            if (shouldEmmitSignal) {
                // The lock is released before the delay so that other reports can add or withdraw
                // records during the wait.
                mutex.withLock { inFlightSignals += signal }
                delay(DELAY_IN_MILLIS)

                // Sent only if the signal was not withdrawn during the delay
                mutex.withLock {
                    // When two equal visible reports overlap, the set holds a single entry: the
                    // first call to wake sends it and removes it, and the second finds nothing and
                    // sends nothing.
                    if (signal in inFlightSignals) {
                        eventRepository.sendSignal(
                            type = signal.type,
                            id = signal.id,
                            guid = signal.guid,
                            placementName = signal.placementName,
                            label = signal.label,
                            inbound = signal.inbound,
                            outbound = signal.outbound
                        )
                        inFlightSignals -= signal
                    }
                }
            } else {
                // Removing a record that is not pending does nothing.
                mutex.withLock { inFlightSignals -= signal }
            }
        }
    }
}
