package settings

/**
 * The messaging settings of the app's support channel: the texts and switches of the conversations
 * list, the name and avatar shown for the support side when a conversation names none, and the
 * analytics switches.
 */
data class MessagingSettings(
    val appId: String,
    val environment: String,
    val title: String,
    val subtitle: String,
    val emptyText: String,
    val showSearch: Boolean,
    val showFab: Boolean,
    val defaultParticipantName: String,
    val defaultParticipantAvatarUrl: String,
    val trackingEnabled: Boolean,
    val eventsEnabled: Boolean,
)
