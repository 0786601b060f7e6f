// Stand-in for the outside messaging SDK's analytics kit (no registry serves that SDK): the interface the app's
// ChatEventReporter sends messaging events through, and a kit that has no user consent, so nothing is tracked.
package analytics

import to.MessageEvent
import java.util.UUID

interface AnalyticsKit {
    /** The id of this analytics session. */
    suspend fun sessionId(): String

    /** Whether the user agreed to messaging analytics. */
    suspend fun isConsentGiven(): Boolean

    suspend fun track(event: MessageEvent)
}

/** The kit of this build: no consent was given, so [track] is never reached through ChatEventReporter. */
class NoConsentAnalyticsKit : AnalyticsKit {
    private val session = UUID.randomUUID().toString()

    override suspend fun sessionId(): String = session

    override suspend fun isConsentGiven(): Boolean = false

    override suspend fun track(event: MessageEvent) = Unit
}
