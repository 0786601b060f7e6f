/*
 * Tracks an "ad_shown" event with empty properties through the fragment's ampli each time the Rokt
 * placement loads. The unload and loading indicator callbacks do nothing, and ampli must already
 * be injected when onLoad runs.
 */
package app.navigation.handlers

import app.analytics4.AnalyticsEvent
import com.raltetia.roktsdk.Rokt

class RoktCallbackImpl(val fragment: DriverBookingDetailsFragment) : Rokt.RoktCallback {
  override fun onLoad() {
    val ampli = fragment.ampli
    val event = AnalyticsEvent()
    event.eventType = "ad_shown"
    event.eventProperties = mapOf()
    ampli.track(event)
  }

  override fun onUnload(reason: Rokt.UnloadReasons) {
    // no-op
  }

  override fun onShouldShowLoadingIndicator() {
    // no-op
  }

  override fun onShouldHideLoadingIndicator() {
    // no-op
  }
}
