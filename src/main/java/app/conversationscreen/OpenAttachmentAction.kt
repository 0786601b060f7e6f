/*
 * Opens an attachment when invoked. Images start the intent built by BookingViewModel with the uri
 * and flag. Other types call openAttachmentSuspend in a coroutine tied to the fragment's
 * lifecycle.
 */
package app.conversationscreen

import analytics.model.SourceType
import app.events.details.ActionSource
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class OpenAttachmentAction( private val attachmentType: ActionSource,
                            private val fragment: MessagingFragment,
                            private val uri: String,
                            private val flag: Boolean,
                            private val source: SourceType) : () -> Unit {
    override fun invoke() {
        if( attachmentType == ActionSource.IMAGE ) {
            // requireActivity needs the fragment to be attached. The conversation id is null when
            // the fragment has no view model or conversation.
            BookingViewModel(fragment.requireActivity(), fragment.credentials,
                fragment.viewModel?.conversationState?.value?.conversation?.id
            ).intent.also {
                it.imageUri = uri
                it.imageFlag = flag
                fragment.startActivity(it)
            }
        } else {
            fragment.lifecycleScope.launch {
                fragment.openAttachmentSuspend( uri, source )
            }
        }
    }

}
