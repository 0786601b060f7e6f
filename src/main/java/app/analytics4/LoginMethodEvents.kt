package app.analytics4

import app.events.AnalyticsEventBase

class LoginMethodEvents(val authMethod: LoginMethod) : AnalyticsEventBase() {
  init {
    // The chosen method goes out as the event's one property, by its API value.
    eventType = "login_method"
    eventProperties = linkedMapOf("auth_method" to authMethod.value)
  }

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
