package app.action

import java.io.File
import lanrenor.ConnectionStatus
import lanrenor.Result
import message.AuthToken
import message.Conversation
import message.Message

/**
 * What processing one action produced. The user action processor returns one of these for every
 * action, and ConversationKitStore turns it into listener events, follow-up actions and the
 * result handed back to the dispatcher. Results without data are singletons.
 */
sealed class ActionResult {

    /** Nothing to do: the store still answers with a generic failure. */
    object NoOp : ActionResult()

    /** The action was handled and carries no data. */
    object Done : ActionResult()

    /** The action does not apply in the current state. */
    object Ignored : ActionResult()

    /** Activity data (typing, read) went out. */
    object ActivityDataSent : ActionResult()

    /** The network connection status changed; CONNECTED chains a sync. */
    class NetworkConnectionStatusUpdate(val connectionStatus: ConnectionStatus) : ActionResult()

    /** The realtime connection status changed; CONNECTED_REALTIME chains its follow-up. */
    class RealtimeConnectionStatusUpdate(val connectionStatus: ConnectionStatus) : ActionResult()

    /** A user was created (or not), with the token the user signs in with. */
    class CreateUser(val result: Result<AuthToken>, val token: String?) : ActionResult()

    /** The user kept in storage was read back. */
    class PersistedUserRetrieve(val user: AuthToken?) : ActionResult()

    /** The user was fetched again, with the stored copy of its default conversation (if any). */
    class RefreshUserResult(val result: Result<AuthToken>, val conversation: Conversation?) : ActionResult()

    /** A conversation was created, with the auth token of the user it belongs to. */
    class ConversationActionHolder(val result: Result<Conversation>, val token: String? = null) : ActionResult()

    /** A conversation was added to the user's list. */
    class ConversationAdded(val result: Result<Conversation>) : ActionResult()

    /** One conversation was read, from the cache or the server. */
    class GetConversation(val result: Result<Conversation>, val fromCache: Boolean) : ActionResult()

    /** A page of the user's conversations was read. */
    class GetConversations(val result: Result<Any?>) : ActionResult()

    /**
     * A message was sent to a conversation. The conversation is the stored copy after the send;
     * shouldRefresh asks the store to reload it.
     */
    class MessageEvent(
        val result: Result<Message>,
        val conversationId: String,
        val message: Message?,
        val conversation: Conversation?,
        val shouldRefresh: Boolean = false
    ) : ActionResult()

    /** A postback button's action was sent; the result holds its action id. */
    class PostbackResult(val result: Result<String>) : ActionResult()

    /** An attachment finished downloading into file, for the conversation with that id. */
    class DownloadStatusUpdated(val file: File, val conversation: String) : ActionResult()

    /** The push token was sent to the server. */
    class UpdatePushToken(val result: Result<Unit>, val token: String) : ActionResult()
}
