/*
 * Declares the user-event requests for calling or messaging a space owner, and a handler that
 * passes navigation requests to a navigation host. The analytics tracker is only stored as a
 * property here.
 */
package app.messaging.events

import app.camera3.AnalyticsTracker
import app.requests.Request
import app.requests.RequestHandler
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.LightUser
import navigation.NavigationEvent
import ui.host.NavigationHost

class EventTracker(val analytics: AnalyticsTracker) {

  sealed class UserEvent : Request() {

    data class CallUser(val spaceOwner: LightUser) : UserEvent()

    /**
     * Unlike CallUser, a message event also carries the booking id for that owner.
     */
    data class MessageUser(val spaceOwner: LightUser, val bookingId: Int) : UserEvent()

    object Empty : UserEvent()

  }

  /**
   * Each navigation request type maps to exactly one host call. Dialog requests and every other
   * request type reach empty branches, so they are ignored without error.
   */
  class NavigatorAction(androidNavigator: NavigationHost) : RequestHandler(
    { request ->
      when (request) {
        is NavigationEvent.Push -> {
          androidNavigator.push(request.navTarget, request.clearHistory)
        }

        is NavigationEvent.Shell -> {
          androidNavigator.shell(request.navTarget)
        }

        is NavigationEvent.Close -> {
          androidNavigator.close()
        }

        is DialogRequest -> {
        }

        else -> {}
      }
    }
  )
}
