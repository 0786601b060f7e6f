/*
 * Exposes the screen state as a flow of conversation ids by collecting the state flow through
 * ConversationIdCollector. A state flow never completes, so collection runs until cancelled.
 */
package app.conversationscreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class ConversationIdFlow(private val state: MutableStateFlow<ConversationScreenState>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        state.collect(ConversationIdCollector(collector))
    }
}
