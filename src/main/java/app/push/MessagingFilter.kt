package app.push

/** The notification type of a messaging push that carries no type of its own. */
internal const val TYPE_DEFAULT = "default"

/**
 * Which messaging pushes are held back: every push of a hidden type, and pushes for the
 * conversation that is on screen.
 */
internal object MessagingFilter {
   val hiddenTypes: MutableSet<String> = mutableSetOf()

   var activeConversationId: String? = null

   fun isActive(conversationId: String): Boolean = conversationId == activeConversationId
}
