package app.di.factories

import app.lifecycle.Resumable

internal class ResumeTask(private val store: TimeOnSiteRepositoryImpl, private val placementName: String) : Resumable {
    /**
     * Each resume records a time-on-site end time under placementName.
     */
    override fun resume() {
        store.recordTimeOnSiteEndTime(placementName, true)
    }
}
