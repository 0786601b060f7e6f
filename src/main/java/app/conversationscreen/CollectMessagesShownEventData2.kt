/*
 * Turns updates of messagesShown into MessagesShown chat events. Empty lists are dropped by
 * NotEmptyMessagesFilter, and each remaining list is dispatched with a fresh random id and the
 * current time.
 */
package app.conversationscreen

import util.DateFormatUtils
import java.util.Date
import java.util.UUID
import app.events.details.ChatEvent
import app.events.details.ZendeskMessage
import kotlinx.coroutines.flow.FlowCollector

class CollectMessagesShownEventData2( private val viewModel: ConversationScreenViewModel ) {
    suspend fun collect() {
        viewModel.messagesShown.collect(
            NotEmptyMessagesFilter(
                MessagesShownEventEmitter(viewModel)
            )
        )
    }

    class MessagesShownEventEmitter( private val viewModel: ConversationScreenViewModel ) :
        FlowCollector<List<ZendeskMessage>> {
        override suspend fun emit( value: List<ZendeskMessage> ) {
            // The conversation id is read when the list arrives, not carried with it; with no
            // current conversation the event is skipped.
            val convId = viewModel.conversationState.value.conversation?.id
            if( convId != null )
            viewModel.eventDispatcher.dispatch(
                ChatEvent.MessagesShown(
                    UUID.randomUUID().toString(),
                    convId,
                    DateFormatUtils.toTimestamp( Date() ),
                    value
                )
            )
        }
    }

}
