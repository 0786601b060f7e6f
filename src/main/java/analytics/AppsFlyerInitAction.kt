/*
 * Resolves an AppsFlyer id to a deeplink event and publishes it on attributionFlow; ids that do
 * not resolve are ignored.
 */
package analytics

import app.ui.events2.ViewEvent
import app.viewstate.Event
import kotlinx.coroutines.flow.update

internal suspend inline fun AttributionTracker.appsFlyerInitAction(appsFlyerId: String) {
    val deeplinkViewEvent: ViewEvent = deeplinkResolver.resolve(appsFlyerId) ?: return
    attributionFlow.update {
        Event(deeplinkViewEvent)
    }
}
