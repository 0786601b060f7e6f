package repository

import model.SignalProperty

/**
 * Measures how long a user stays on a page that an offer opened and reports it once.
 */
interface TimeOnSiteRepository {
    suspend fun recordTimeOnSiteStartTime(
        id: String,
        guid: String,
        placementName: String,
        label: String,
        outbound: List<SignalProperty>,
        inbound: List<SignalProperty>,
        external: Boolean,
    )

    fun recordTimeOnSiteEndTime(parentGuid: String, external: Boolean)
}
