/*
 * Exposes a connection-status state flow as a cold flow that passes on only CONNECTED_REALTIME
 * values, by wrapping each downstream collector in a filtering collector before collecting the
 * upstream.
 */
package faye

import lanrenor.ConnectionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ConnectedStateFlow(val upstream: MutableStateFlow<ConnectionStatus>) : Flow<ConnectionStatus> {
    override suspend fun collect(collector: FlowCollector<ConnectionStatus>) {
        upstream.collect(ConnectedStateFilterCollector(collector))
    }

    class ConnectedStateFilterCollector(val downstream: FlowCollector<ConnectionStatus>) :
        FlowCollector<ConnectionStatus> {
        override suspend fun emit(value: ConnectionStatus) {
            // Any other status is dropped, and since a state flow never completes, collect
            // suspends until cancelled.
            if(value == ConnectionStatus.CONNECTED_REALTIME) {
                downstream.emit(value)
            }
        }
    }
}
