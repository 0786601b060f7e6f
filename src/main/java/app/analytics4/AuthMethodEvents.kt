package app.analytics4

import app.events.AnalyticsEventBase

class AuthMethodEvents(val authMethod: AuthMethod) : AnalyticsEventBase() {
  init {
    // The chosen method goes out as the event's one property, by its API value.
    eventType = "auth_method"
    eventProperties = linkedMapOf("auth_method" to authMethod.value)
  }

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
