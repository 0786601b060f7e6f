package conversations.ui

import com.soldevex.jp.R

import android.content.Context
import analytics.model.ConversationEntry
import app.messaging.ConversationTitleProvider
import app.messaging5.MessagingTheme
import message.Conversation
import message.InterstitialSerializerHolder
import message.Message
import message.MessageContent
import message.MessageContentType
import settings.MessagingSettings
import storage.BusinessParticipantInfo
import storage.ConversationsListStorage
import java.util.Date

internal class ConversationLogEntryMapper(
    val context: Context,
    private val logTimestampFormatter: LogTimestampFormatter,
    private val messagingSettings: MessagingSettings,
    private val conversationsListLocalStorageIO: ConversationsListStorage,
    private val conversationTitleProvider: ConversationTitleProvider
) {
    /**
     * Builds the preview line shown under the title. The preview gets an "author: " prefix only
     * for a non-business message whose author name is non-empty and differs from participantName.
     * Example: author "Ana", participantName "Support", text "hi" gives "Ana: hi". A business
     * message is instead formatted into R.string.business.
     */
    private fun getAuthorDisplayName(
        message: Message?,
        isBusinessMessage: Boolean,
        participantName: String?
    ): String {
        val authorName = message?.author?.name
        val isAuthorSameAsParticipant = participantName == authorName
        // This is computed before the null check because getMessagePreviewText handles a null
        // message itself.
        val messagePreview = getMessagePreviewText(message)
        val prefix = when {
            message == null -> return messagePreview
            isBusinessMessage -> return context.getString(R.string.business, messagePreview)
            isAuthorSameAsParticipant || authorName.isNullOrEmpty() -> return messagePreview
            else -> ("$authorName: ")
        }

        return prefix + messagePreview
    }

    /**
     * The checks run in order: business, then author name, then default. Only a null author name
     * falls through, so a non-null empty author name returns "" rather than the participant or
     * default name.
     */
    private fun getParticipantName(
        message: Message?,
        isBusinessMessage: Boolean,
        participantName: String
    ): String {
        return when {
            isBusinessMessage -> context.getString(R.string.team)
            message?.author?.name != null -> message.author?.name.orEmpty()
            participantName.isEmpty() -> messagingSettings.defaultParticipantName
            else -> participantName
        }
    }

    // Returns (avatar URL, name) of the business participant, stored per conversation.
    private suspend fun getBusinessParticipantNameAndAvatar(
        isLastMessageBusiness: Boolean,
        conversationId: String,
        lastCustomerMessage: Message?
    ): Pair<String, String> {
        val defaultName = messagingSettings.defaultParticipantName
        val defaultAvatar = messagingSettings.defaultParticipantAvatarUrl
        return when {
            // When the message is not from the business, its author info is stored per
            // conversation so later calls on the business branch can reuse it. Nothing is saved
            // when both name and avatar are empty, so an anonymous message never overwrites stored
            // info.
            !isLastMessageBusiness -> {
                val name = lastCustomerMessage?.author?.name.orEmpty()
                val avatar = lastCustomerMessage?.author?.avatarUrl.orEmpty()

                if (name.isNotEmpty() || avatar.isNotEmpty()) {
                    conversationsListLocalStorageIO.saveBusinessParticipantInfo(
                        BusinessParticipantInfo(
                            id = conversationId,
                            name = name,
                            avatarUrl = avatar
                        )
                    )
                }

                // The pair order is (avatar, name); callers read .first as avatar and .second as
                // name.
                Pair(avatar.ifEmpty { defaultAvatar }, name.ifEmpty { defaultName })
            }
            else -> {
                // The business branch uses the stored info, or the settings defaults when nothing
                // was stored for this conversation.
                val conversation = conversationsListLocalStorageIO.getBusinessParticipantInfo(conversationId)
                    ?: return Pair(defaultAvatar, defaultName)

                Pair(
                    conversation.avatarUrl.ifEmpty { defaultAvatar },
                    conversation.name.ifEmpty { defaultName }
                )
            }
        }
    }

    /**
     * A TEXT type is assumed to always carry MessageContent.TextContent; the cast relies on it.
     * Empty text falls back to the element titles joined with ", ", e.g. titles "Yes" and "No"
     * give "Yes, No". A null title contributes "".
     */
    private fun getMessagePreviewText(message: Message?): String {
        if (message == null) return context.getString(R.string.unsupported_content_type)
        val content = message.content
        return when (content.type) {
            MessageContentType.TEXT -> (content as MessageContent.TextContent).text.ifEmpty {
                content.elements?.joinToString { it.title.orEmpty() }.orEmpty()
            }
            MessageContentType.FILE -> context.getString(R.string.file)
            MessageContentType.IMAGE -> context.getString(R.string.image)
            MessageContentType.CAROUSEL -> context.getString(R.string.carousel)
            MessageContentType.FORM -> context.getString(R.string.form)
            else -> context.getString(R.string.unsupported_content_type)
        }
    }

    /**
     * Recomputes the relative timestamp against the current time and reapplies theme colours, for
     * example after a theme change. The entry must be a ConversationItem, or the cast throws. A
     * missing timestamp gives date = now and an empty timestamp text.
     */
    fun formatEntryTimestamp(conversationEntry: ConversationEntry, messagingTheme: MessagingTheme):
        ConversationEntry.ConversationItem {
        val unreadBackground = messagingTheme.notifyColor
        val entryTimestamp = conversationEntry.timestamp
        val timestamp = entryTimestamp ?: Date()
        val timestampString = if (entryTimestamp != null) {
            logTimestampFormatter.formatRelativeDate(
                dateFromMessage = entryTimestamp,
                currentDate = Date()
            )
        } else {
            ""
        }
        val unreadTextColor = messagingTheme.onNotifyColor
        val primaryConversationColor = messagingTheme.onBackgroundColor
        return (conversationEntry as ConversationEntry.ConversationItem).copy(
            dateTimeStamp = timestampString,
            date = timestamp,
            unreadMessagesCountBackgroundColor = unreadBackground,
            unreadMessagesCountTextColor = unreadTextColor,
            lastMessageTextColor = primaryConversationColor,
            conversationTitleTextColor = primaryConversationColor,
            conversationParticipantsTextColor = primaryConversationColor,
            dateTimestampTextColor = primaryConversationColor,
            conversationCellDividerColor = primaryConversationColor
        )
    }

    internal suspend fun mapToConversationEntry(
        conversation: Conversation,
        messagingTheme: MessagingTheme
    ): ConversationEntry.ConversationItem {
        val unreadBackground = messagingTheme.notifyColor
        val unreadTextColor = messagingTheme.onNotifyColor
        val primaryConversationColor = messagingTheme.onBackgroundColor
        val conversationId = conversation.id
        val interstitialSerializerHolder = conversation.interstitial
        // Sorted newest first by getSortKey, so first() is the latest non-business message.
        val sortedCustomerMessages = conversation.messages
            .filter { !it.isBusinessMessage(interstitialSerializerHolder) }
            .sortedWith(compareByDescending { it.getSortKey() })
        val hasNoCustomerMessages = sortedCustomerMessages.isEmpty()
        // With no customer messages this falls back to the latest message of any kind. The
        // name/avatar lookup then takes its stored-info branch, because hasNoCustomerMessages is
        // passed as its business flag.
        val lastCustomerMessage: Message? =
            if (hasNoCustomerMessages) findLatestMessage(conversation) else sortedCustomerMessages.first()

        // This is the latest message overall, business or not; it drives the preview, timestamp
        // and business styling.
        val lastMessage: Message? = findLatestMessage(conversation)

        val nameAndAvatar = getBusinessParticipantNameAndAvatar(
            hasNoCustomerMessages,
            conversationId,
            lastCustomerMessage
        )

        val participantName = nameAndAvatar.second

        val timestamp = lastMessage?.createdAt

        val listTitle = conversation.title

        val title = conversationTitleProvider.getDisplayTitle(
            rawTitle = listTitle,
            lastUpdated = conversation.lastUpdated,
            lastMessage = participantName
        )

        val timestampString = if (timestamp != null) {
            logTimestampFormatter.formatRelativeDate(
                dateFromMessage = timestamp,
                currentDate = Date()
            )
        } else {
            ""
        }

        val isLastMessageBusiness =
            lastMessage != null && lastMessage.isBusinessMessage(interstitialSerializerHolder)

        // Calculate unread message count
        val unreadCount = interstitialSerializerHolder?.count ?: 0

        val lastMessageText = getMessagePreviewText(lastMessage)

        val authDisplayName = getParticipantName(
            message = lastMessage,
            isBusinessMessage = isLastMessageBusiness,
            participantName = participantName
        )

        val ariaTitle = conversationTitleProvider.buildConversationTitle(
            listTitle = listTitle,
            lastMessageDateRaw = participantName,
            lastUpdated = conversation.lastUpdated,
            lastMessageText = lastMessageText,
            displayName = authDisplayName,
            lastMessageDate = timestamp,
            unreadCount = unreadCount
        )

        // A conversation with no messages gets date = now for ordering, but an empty
        // dateTimeStamp.
        return ConversationEntry.ConversationItem(
            id = conversationId,
            date = timestamp ?: Date(),
            dateTimeStamp = timestampString,
            unreadMessagesCount = unreadCount,
            participantName = participantName,
            conversationTitle = title,
            participantAvatarUrl = nameAndAvatar.first,
            lastMessage = getAuthorDisplayName(
                message = lastMessage,
                isBusinessMessage = isLastMessageBusiness,
                participantName = title
            ),
            generatedLastMessage = if (isLastMessageBusiness) {
                // Business messages get no generated last message; otherwise the resolved
                // participant name is used.
                null
            } else {
                participantName
            },
            unreadMessagesCountBackgroundColor = unreadBackground,
            unreadMessagesCountTextColor = unreadTextColor,
            lastMessageTextColor = primaryConversationColor,
            conversationTitleTextColor = primaryConversationColor,
            conversationParticipantsTextColor = primaryConversationColor,
            dateTimestampTextColor = primaryConversationColor,
            conversationCellDividerColor = primaryConversationColor,
            accessibilityTitle = ariaTitle
        )
    }

    /**
     * Applies one incoming message to an existing row without reloading the conversation.
     * conversationEntry must be a ConversationItem. Here only newMessage decides the business
     * branch.
     */
    internal suspend fun updateConversationEntryWithNewMessage(
        conversation: Conversation,
        conversationEntry: ConversationEntry,
        newMessage: Message,
        interstitialSerializerHolder: InterstitialSerializerHolder?,
        isFromCurrentUser: Boolean,
        newUnreadCount: Int,
        messagingTheme: MessagingTheme
    ): ConversationEntry.ConversationItem {

        val isLastMessageFromBusiness = newMessage.isBusinessMessage(interstitialSerializerHolder)

        val conversationEntryId = conversationEntry.id
        val unreadBackground = messagingTheme.notifyColor
        val unreadTextColor = messagingTheme.onNotifyColor
        val primaryConversationColor = messagingTheme.onBackgroundColor

        val nameAndAvatar = getBusinessParticipantNameAndAvatar(
            isLastMessageFromBusiness,
            conversationEntryId,
            newMessage
        )

        val conversationEntryOldItem = conversationEntry as ConversationEntry.ConversationItem

        val participantName = nameAndAvatar.second

        val listTitle = conversation.title

        val title = conversationTitleProvider.getDisplayTitle(
            rawTitle = listTitle,
            lastUpdated = conversation.lastUpdated,
            lastMessage = participantName
        )

        val displayLastMessage = getAuthorDisplayName(
            message = newMessage,
            isBusinessMessage = isLastMessageFromBusiness,
            participantName = title
        )

        val generatedLastMessage = if (isLastMessageFromBusiness) {
            null
        } else {
            participantName
        }

        // When isFromCurrentUser is false the given count is raised by one, e.g. 2 becomes 3;
        // otherwise it is used as given.
        val updatedUnreadCount =
            if (isFromCurrentUser) {
                newUnreadCount
            } else {
                newUnreadCount + 1
            }

        val lastMessageText = getMessagePreviewText(newMessage)
        val authDisplayName = getParticipantName(
            message = newMessage,
            isBusinessMessage = isLastMessageFromBusiness,
            participantName = participantName
        )

        val timestamp = newMessage.createdAt

        val ariaTitle = conversationTitleProvider.buildConversationTitle(
            listTitle = listTitle,
            lastMessageDateRaw = participantName,
            lastUpdated = conversation.lastUpdated,
            lastMessageText = lastMessageText,
            displayName = authDisplayName,
            lastMessageDate = timestamp,
            unreadCount = updatedUnreadCount
        )

        return conversationEntryOldItem.copy(
            date = timestamp ?: Date(),
            dateTimeStamp = if (timestamp != null) {
                logTimestampFormatter.formatRelativeDate(
                    dateFromMessage = timestamp,
                    currentDate = Date()
                )
            } else {
                ""
            },
            unreadMessagesCount = updatedUnreadCount,
            participantName = participantName,
            conversationTitle = title,
            participantAvatarUrl = nameAndAvatar.first,
            lastMessage = displayLastMessage,
            generatedLastMessage = generatedLastMessage,
            unreadMessagesCountBackgroundColor = unreadBackground,
            unreadMessagesCountTextColor = unreadTextColor,
            lastMessageTextColor = primaryConversationColor,
            conversationTitleTextColor = primaryConversationColor,
            conversationParticipantsTextColor = primaryConversationColor,
            dateTimestampTextColor = primaryConversationColor,
            conversationCellDividerColor = primaryConversationColor,
            accessibilityTitle = ariaTitle
        )
    }

    companion object {
        /**
         * Single pass for the maximum sort key, with no sorting. Returns null for an empty list.
         * On equal keys the earlier element wins, because only a strictly greater key replaces it.
         */
        private fun findLatestMessage(conversation: Conversation): Message? {
            return conversation.messages.iterator().run {
                    if (!hasNext()) return@run null
                    var maxElem = next()
                    if (!hasNext()) return@run maxElem

                    do {
                        val e = next()
                        if (maxElem.getSortKey().compareTo(e.getSortKey()) < 0) maxElem = e
                    } while (hasNext())

                    maxElem
                }
            }
    }

}
