/*
 * Reports wait-time banner visibility. Every Shown or Hidden event is first sent to
 * chatEventReporter as an analytics event. Then, when an active conversation exists, it is
 * dispatched as a chat event with a random UUID and the current time. Shown maps to
 * ConversationWithAgentRequested and Hidden to ConversationAgentAssigned.
 */
package app.conversationscreen

import util.DateFormatUtils
import java.util.Date
import java.util.UUID
import app.events.details.ChatEvent
import app.events.details.ConversationAgentAssignedDetails
import app.events.details.ConversationWithAgentRequestedDetails
import kotlinx.coroutines.flow.FlowCollector

class CollectWaitTimeBannerEvents( private val viewModel: ConversationScreenViewModel ) {
    suspend fun collect() {
        viewModel.waitTimeBanner.waitTimeBannerEvents.collect(
            WaitTimeBannerEventCollector(
               viewModel
            )
        )
    }

    class WaitTimeBannerEventCollector( private val viewModel: ConversationScreenViewModel ) :
        FlowCollector<WaitTimeBannerEvent> {
        override suspend fun emit( value: WaitTimeBannerEvent ) {
            handleWaitTimeBannerEvent( value )
        }

        /**
         * Events are handled one at a time in the order the banner emits them, since emit suspends
         * until this returns.
         */
        private suspend fun handleWaitTimeBannerEvent( event: WaitTimeBannerEvent ) {
            when( event ) {
                is WaitTimeBannerEvent.Shown -> {
                    viewModel.chatEventReporter.send( ChatAnalyticsEvent.WAIT_TIME_BANNER_SHOWN )
                    // The analytics event above is sent even when this id is null; only the
                    // dispatch is skipped.
                    val convId = viewModel.activeConversationId
                    if( convId != null )
                        viewModel.eventDispatcher.dispatch(
                            ChatEvent.ConversationWithAgentRequested(
                                UUID.randomUUID().toString(),
                                DateFormatUtils.toTimestamp( Date() ),
                                ConversationWithAgentRequestedDetails( convId )
                            )
                        )
                }
                is WaitTimeBannerEvent.Hidden -> {
                    // Hiding the banner is reported as an agent assignment. The conversation id is
                    // read at handling time, as in the Shown branch.
                    viewModel.chatEventReporter.send( ChatAnalyticsEvent.WAIT_TIME_BANNER_HIDDEN )
                    val convId = viewModel.activeConversationId
                    if( convId != null )
                        viewModel.eventDispatcher.dispatch(
                            ChatEvent.ConversationAgentAssigned(
                                UUID.randomUUID().toString(),
                                DateFormatUtils.toTimestamp( Date() ),
                                ConversationAgentAssignedDetails( convId )
                            )
                        )
                }
            }
        }
    }

}
