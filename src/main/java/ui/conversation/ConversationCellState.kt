package ui.conversation

import app.avatar.AvatarImageState

/** What one conversations list cell shows; the defaults are an empty cell. */
data class ConversationCellState(
    val unreadMessagesCount: Int = 0,
    val accessibilityTitle: String = "",
    val dateTimeStamp: String = "",
    val displayName: String = "",
    val conversationTitle: String = "",
    val lastMessage: String = "",
    val generatedLastMessage: String? = null,
    val onDragOptionClickListener: () -> Unit = {},
    val dateTimeStampTextColor: Int? = null,
    val unreadMessagesCountBackgroundColor: Int? = null,
    val unreadMessagesCountTextColor: Int? = null,
    val lastMessageTextColor: Int? = null,
    val conversationParticipantsTextColor: Int? = null,
    val conversationTitleTextColor: Int? = null,
    val conversationCellDividerColor: Int? = null,
    val participantAvatar: AvatarImageState = AvatarImageState(),
)
