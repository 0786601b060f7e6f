/*
 * Mirrors each conversation state emitted by the view model into its messagesShown list. Each
 * message becomes one ZendeskMessage with the same id, a formatted timestamp and a role.
 * Collection suspends for as long as conversationState keeps emitting.
 */
package app.conversationscreen

import util.DateFormatUtils
import message.AuthorRole
import app.events.details.ZendeskMessage
import app.events.details.ZendeskMessageRole
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.collections.emptyList

class CollectMessagesShownEventData1( private val viewModel: ConversationScreenViewModel ) {
    suspend fun collect() {
        viewModel.conversationState.collect(
            MessagesShownCollector(viewModel)
        )
    }

    class MessagesShownCollector( private val viewModel: ConversationScreenViewModel ) :
        FlowCollector<ConversationScreenState> {
        override suspend fun emit( value: ConversationScreenState ) {
            viewModel.messagesShown.update {
                // A missing conversation or message list replaces messagesShown with an empty list
                // rather than keeping the previous messages.
                value.conversation?.messages?.map {
                    ZendeskMessage(
                        it.id,
                        if( it.author.role == AuthorRole.BUSINESS ) ZendeskMessageRole.BUSINESS else ZendeskMessageRole.USER,
                        DateFormatUtils.toTimestamp( it.timestamp()  )
                    )
                } ?: emptyList()
            }
        }
    }

}
