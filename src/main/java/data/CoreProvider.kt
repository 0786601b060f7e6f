package data

import kotlinx.coroutines.CoroutineScope
import repository.DiagnosticRepository
import repository.EventRepository
import repository.FontRepository
import repository.InitRepository
import repository.LayoutRepository
import repository.SignalViewedRepository
import repository.TimeOnSiteRepository
import repository.TimingsRepository

/**
 * What the offers SDK's data layer gives its components: the server's base URL and test header,
 * the application-wide scope and the repositories.
 */
interface CoreProvider {
    val baseUrl: String
    val header: String
    val roktCoroutineApplicationScope: CoroutineScope
    val diagnosticRepository: DiagnosticRepository
    val eventRepository: EventRepository
    val fontRepository: FontRepository
    val initRepository: InitRepository
    val layoutRepository: LayoutRepository
    val roktSignalTimeOnSiteRepository: TimeOnSiteRepository
    val roktSignalViewedRepository: SignalViewedRepository
    val timingsRepository: TimingsRepository
}
