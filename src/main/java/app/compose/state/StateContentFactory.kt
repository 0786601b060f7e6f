/*
 * A zero-argument lambda that gathers the session's storage parts, its hash algorithm and its
 * content provider, and bundles them into one StateContent. The arguments are positional, so their
 * order must match the StateContent constructor.
 */
package app.compose.state

import content.StateContent
import events.EventRepository
import kotlin.jvm.internal.Lambda
import session.AmplitudeSession

class StateContentFactory(val source: AmplitudeSession) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        val dataSource = source.storage
        val cacheMiddleware = dataSource.cacheMiddleware
        val hashAlgorithm = source.hashAlgorithm()
        // contentProvider() is called here and again on the next line: once for the event
        // repository and once as a separate StateContent argument.
        val eventRepository = EventRepository(dataSource, source.contentProvider())
        val contentProvider = source.contentProvider()
        val rateLimiter = source.rateLimiter
        val coordinator = source.coordinator
        val evaluator = source.evaluator
        val name = dataSource.name

        return StateContent(
            name,
            cacheMiddleware,
            rateLimiter,
            coordinator,
            evaluator,
            hashAlgorithm,
            eventRepository,
            contentProvider,
        )
    }
}
