/*
 * Turns screen states into conversation ids: each state that has a conversation forwards its id,
 * and states without one are skipped.
 */
package app.conversationscreen

import kotlinx.coroutines.flow.FlowCollector

internal class ConversationIdCollector<C> constructor(private val collector: FlowCollector<String>)  :
    FlowCollector<C> {
    override suspend fun emit(value: C) {
		// The unchecked cast means any emitted value that is not a ConversationScreenState throws
		// here.
		val conversation = (value as ConversationScreenState).conversation
        if(conversation != null){
            collector.emit(conversation.id)}
    }
}
