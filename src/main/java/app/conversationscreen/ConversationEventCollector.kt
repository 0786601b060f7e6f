/*
 * Turns each conversation-screen command into a fragment action: opening a file attachment in an
 * external app, starting or stopping collection of conversation events for tracking, and tracking
 * extension launches. Commands arrive through emit, which forwards them to handleEvent on the
 * collecting coroutine. StartPolling and StopPolling share the fragment's eventJob field: one sets
 * it and the other cancels it.
 */
package app.conversationscreen

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import analytics.model.SourceType
import chat.analytics.TriggerSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationEventCollector(
    private val fragment: MessagingFragment,
) : FlowCollector<ConversationScreenCommand> {

    override suspend fun emit(value: ConversationScreenCommand) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: ConversationScreenCommand) {

        when (event) {
            is ConversationScreenCommand.OpenFileAttachment -> {
                val context = fragment.requireContext()
                // The authority must match a FileProvider declared for this package, or
                // getUriForFile throws.
                val authority = context.packageName + ".zendesk.messaging.provider"

                val outputUri = FileProvider.getUriForFile(context, authority, event.file)

                val openFileIntent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(outputUri, event.mimeType)
                    // Assigning flags replaces any earlier ones; the read grant lets the receiving
                    // app open the content URI.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                try {
                    fragment.startActivity(openFileIntent)
                } catch (notFound: ActivityNotFoundException) {
                    // No installed app can open this file type
                }
            }

            is ConversationScreenCommand.StartPolling -> {
                val eventJob = fragment.eventJob
                // An active job means polling already runs, so no second collector is started.
                if (eventJob != null && eventJob.isActive) {
                    return
                }

                // The job is tied to the view lifecycle, so collection ends when the view is
                // destroyed.
                fragment.eventJob = fragment.viewLifecycleOwner.lifecycleScope.launch {

                    // Without a view model the job completes at once, and a later StartPolling can
                    // launch again.
                    val viewModel = fragment.viewModel ?: return@launch
                    viewModel.conversationEventsFlow.collect {
                        fragment.trackEvent(
                            url = it.url,
                            size = it.size,
                            sourceType = SourceType.MESSAGE,
                            triggerSource = TriggerSource.AUTOMATICAL,
                            conversationId = fragment.viewModel?.awaitConversationId(),
                        )
                    }
                }
            }

            is ConversationScreenCommand.StopPolling -> {
                fragment.eventJob?.cancel()
            }

            is ConversationScreenCommand.LaunchConversationExtension -> {
                val extensionEventConversationId = event.conversationId
                // Suspends until the conversation id is available; a null view model gives null
                // here.
                val currentConversationId = fragment.viewModel?.awaitConversationId()

                // Only events of the conversation currently shown are tracked
                if (extensionEventConversationId == currentConversationId) {
                    fragment.trackEvent(
                        url = event.url,
                        size = event.size,
                        sourceType = event.sourceType,
                        triggerSource = TriggerSource.AUTOMATICAL,
                        conversationId = event.conversationId
                    )
                }
            }
        }
    }
}
