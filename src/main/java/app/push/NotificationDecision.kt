package app.push

/** What the router makes of a push: not a messaging push, or a messaging push to show or to hold back. */
enum class NotificationDecision {
   NOT_FROM_MESSAGING,
   MESSAGING_SHOULD_NOT_DISPLAY,
   MESSAGING_SHOULD_DISPLAY,
}
