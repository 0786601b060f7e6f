package app.messaging

import android.content.Context
import com.soldevex.jp.R
import java.text.DateFormat
import java.util.Date

/** The titles of a conversation: the one the list shows, and the one read out for accessibility. */
class ConversationTitleProvider(private val context: Context) {

    /** The conversation's own title, or [lastMessage] (the participant's name) when it has none. */
    fun getDisplayTitle(rawTitle: String?, lastUpdated: Date?, lastMessage: String): String =
        rawTitle?.takeIf { it.isNotBlank() } ?: lastMessage

    /** Title, "author: latest message", its date and the unread count, as one sentence list. */
    fun buildConversationTitle(
        listTitle: String?,
        lastMessageDateRaw: String,
        lastUpdated: Date?,
        lastMessageText: String,
        displayName: String,
        lastMessageDate: Date?,
        unreadCount: Int,
    ): String = listOfNotNull(
        getDisplayTitle(listTitle, lastUpdated, lastMessageDateRaw),
        "$displayName: $lastMessageText",
        lastMessageDate?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(it) },
        if (unreadCount > 0) "${context.getString(R.string.zuia_unread_messages)}: $unreadCount" else null,
    ).joinToString(". ")
}
