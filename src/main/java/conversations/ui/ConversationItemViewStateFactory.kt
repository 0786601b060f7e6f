package conversations.ui

import com.soldevex.jp.R

import android.net.Uri
import android.view.View
import analytics.model.ConversationEntry
import app.avatar.AvatarImageState
import app.avatar.AvatarShape
import androidx.core.content.ContextCompat
import ui.conversation.ConversationCellState

/**
 * Builds the list-cell state for one conversation row. A null item yields a default
 * ConversationCellState, so callers never need a null check.
 */
object ConversationItemViewStateFactory {
    fun toViewModel(
        conversationItem: ConversationEntry.ConversationItem?,
        parentView: View,
        clickListener: (String) -> Unit
    ): ConversationCellState {
        val binding =
            conversationItem?.let {
                val avatarImageState: AvatarImageState

                // An empty avatar URL gets the default AvatarImageState instead of being passed to
                // Uri.parse. Only a non-empty URL gets the circle shape, border colour and logo
                // placeholder.
                if (it.participantAvatarUrl.isNotEmpty()) {
                    val borderColor =
                        ContextCompat.getColor(parentView.context, R.color.sport_navy_20)
                    avatarImageState =
                        AvatarImageState(
                            uri = Uri.parse(it.participantAvatarUrl),
                            showStrokedBorder = false,
                            borderColor = borderColor,
                            mask = AvatarShape.CIRCLE,
                            placeholder = R.drawable.sport_logo_icon
                        )
                } else {
                    avatarImageState = AvatarImageState()
                }

                // The drag-option callback reports the conversation id, not the row position, so
                // it stays correct if the list is reordered.
                ConversationCellState(
                    unreadMessagesCount = conversationItem.unreadMessagesCount,
                    accessibilityTitle = conversationItem.accessibilityTitle,
                    dateTimeStamp = conversationItem.dateTimeStamp,
                    displayName = conversationItem.participantName,
                    conversationTitle = conversationItem.conversationTitle,
                    lastMessage = conversationItem.lastMessage,
                    generatedLastMessage = conversationItem.generatedLastMessage,
                    onDragOptionClickListener = { clickListener(conversationItem.id) },
                    dateTimeStampTextColor = conversationItem.dateTimestampTextColor,
                    unreadMessagesCountBackgroundColor =
                        conversationItem.unreadMessagesCountBackgroundColor,
                    unreadMessagesCountTextColor = conversationItem.unreadMessagesCountTextColor,
                    lastMessageTextColor = conversationItem.lastMessageTextColor,
                    conversationParticipantsTextColor =
                        conversationItem.conversationParticipantsTextColor,
                    conversationTitleTextColor = conversationItem.conversationTitleTextColor,
                    conversationCellDividerColor = conversationItem.conversationCellDividerColor,
                    participantAvatar = avatarImageState

                )
            } ?: ConversationCellState()
        return binding
    }

}
