package dispatcher

import android.os.Handler
import android.os.Looper
import app.events.details.ArticleClickedDetails
import app.events.details.ChatEvent
import util.DateFormatUtils
import java.util.Date
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/** Hands the messaging events to their listeners, on the main thread. */
internal class MessagingEventDispatcher {
    private val main = Handler(Looper.getMainLooper())

    val listeners: MutableList<(ChatEvent) -> Unit> = CopyOnWriteArrayList()

    fun dispatch(event: ChatEvent) {
        main.post { listeners.forEach { it(event) } }
    }

    /** The conversation [conversationId] is opened: a ConversationOpened event with a fresh id and the current time. */
    fun openConversation(conversationId: String) {
        dispatch(ChatEvent.ConversationOpened(UUID.randomUUID().toString(), conversationId, DateFormatUtils.toTimestamp(Date())))
    }

    /** An article was shown: an ArticleClicked event with a fresh id and the current time. */
    fun notifyArticleLoaded(articleId: Long, title: String) {
        dispatch(ChatEvent.ArticleClicked(UUID.randomUUID().toString(), DateFormatUtils.toTimestamp(Date()), ArticleClickedDetails(articleId, title)))
    }
}
