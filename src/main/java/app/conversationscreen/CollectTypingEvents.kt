/*
 * Forwards typing indicator events to the view model as TypingAction updates. TypingStart maps to
 * TYPING_START and TypingStop to TYPING_STOP, and the event's conversation id is kept.
 */
package app.conversationscreen

import message.ActivityData
import kotlinx.coroutines.flow.FlowCollector

class CollectTypingEvents( private val viewModel: ConversationScreenViewModel ) {
    suspend fun collect() { viewModel.typingIndicator.typingEvents.collect( TypingEventCollector( viewModel )  ) }

    class TypingEventCollector( private val viewModel: ConversationScreenViewModel ) :
        FlowCollector<TypingEvent> {
        override suspend fun emit( value: TypingEvent ) {
            // Events reach updateTypingUser in arrival order, because collect handles one emission
            // at a time.
            when( value ) {
                is TypingEvent.TypingStart -> viewModel.updateTypingUser( SettingsActions.TypingAction(ActivityData.TYPING_START, value.conversationId ) )
                is TypingEvent.TypingStop -> viewModel.updateTypingUser( SettingsActions.TypingAction(ActivityData.TYPING_STOP, value.conversationId ) )
            }
        }
    }

}
