package repository

import model.SignalProperty

/**
 * Reports that a component was seen; a component hidden again shortly after is not reported.
 */
interface SignalViewedRepository {
    suspend fun reportComponentVisibility(
        shouldEmmitSignal: Boolean,
        id: String,
        guid: String,
        placementName: String,
        label: String,
        outbound: List<SignalProperty>,
        inbound: List<SignalProperty>,
    )
}
