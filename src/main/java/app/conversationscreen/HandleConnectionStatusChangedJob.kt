/*
 * On a connection change, refreshes the connection. If the last load-more failed, it asks the view
 * model to retry for the current conversation.
 */
package app.conversationscreen

import analytics.model.ConversationEntry.LoadMoreStatus
import kotlin.collections.last

class HandleConnectionStatusChangedJob( private val viewModel: ConversationScreenViewModel ) {
    suspend fun run() {
        viewModel.refreshConnection( false )
        if( viewModel.screenState.value.loadMoreStatus == LoadMoreStatus.FAILED ) {
            viewModel.screenState.value.conversation?.let {
                // The weight of the last message in the list is passed as the pivot for that
                // retry.
                val   lastPivotMessageWeight = it.messages.last().weight
                viewModel.handleConnectionEvent( SettingsActions.ConnectionChanged(  it.id,
                    lastPivotMessageWeight))
            }

        }
    }
}
