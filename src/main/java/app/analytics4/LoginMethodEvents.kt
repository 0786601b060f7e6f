package app.analytics4

import app.events.AnalyticsEventBase

class LoginMethodEvents : AnalyticsEventBase() {
  /**
   * Same values as AuthMethodEvents.AuthMethod, kept as a separate type.
   */
  enum class LoginMethod(val value: String) {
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
