// Stand-in for the outside messaging SDK (no registry serves it): the kit's session state, as the app's own
// DefaultChatSupport resets it (kit.state = EmptyConversationState). Written from that caller.
package app.conversation.state

/** What the messaging kit knows about its user: nothing yet, or the app user the backend gave it. */
sealed interface ConversationState

/** No user: every conversation call fails until the kit is initialised again. */
object EmptyConversationState : ConversationState

/** The messaging user of this device and the session the backend issued for it. */
data class SignedInConversationState(val appUserId: String, val sessionToken: String) : ConversationState
