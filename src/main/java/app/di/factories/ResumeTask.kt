package app.di.factories

import app.lifecycle.Resumable

internal class ResumeTask(private val store: TimeOnSiteRepositoryImpl, private val guid: String) : Resumable {
    /**
     * Each resume records a time-on-site end time under guid.
     */
    override fun resume() {
        store.recordTimeOnSiteEndTime(guid, true)
    }
}
