package app.analytics4

import app.events.AnalyticsEventBase

class AuthMethodEvents : AnalyticsEventBase() {
  /**
   * Same values as LoginMethodEvents.LoginMethod.
   */
  enum class AuthMethod(val value: String) {
    EMAIL("email"),
    APPLE("apple"),
    GOOGLE("google"),
    FACEBOOK("facebook"),
    PHONE("phone"),
    ONETIME("onetime"),
    SECURE_LINK("secure_link"),
    GUEST("guest")
  }
}
