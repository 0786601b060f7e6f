package app.callbacks

import com.exponea.sdk.models.ContentBlockCarouselCallback
import com.exponea.sdk.models.InAppContentBlock
import com.exponea.sdk.models.InAppContentBlockAction

/**
 * The homepage carousel's callback (see HomepageCarouselFactory): whether blocks arrived goes to
 * [onContentLoaded], each shown block's (count, index) to [onPageShown], an action's link to
 * [onItemClick] and an error's message to [onError], in place of the SDK's own handling; the other
 * reports are passed on to the callback the view had before ([existingCallback]).
 */
internal class CarouselBehaviourCallback(
    private val onContentLoaded: (Boolean) -> Unit,
    private val onError: (String) -> Unit,
    private val existingCallback: ContentBlockCarouselCallback?,
    private val onPageShown: (Int, Int) -> Any?,
    private val onItemClick: (String) -> Unit,
) : ContentBlockCarouselCallback {

    override fun onMessageShown(placeholderId: String, contentBlock: InAppContentBlock, index: Int, count: Int) {
        existingCallback?.onMessageShown(placeholderId, contentBlock, index, count)
        onPageShown(count, index)
    }

    override fun onMessagesChanged(count: Int, messages: List<InAppContentBlock>) {
        existingCallback?.onMessagesChanged(count, messages)
        onContentLoaded(count > 0)
    }

    override fun onNoMessageFound(placeholderId: String) {
        existingCallback?.onNoMessageFound(placeholderId)
    }

    override fun onError(placeholderId: String, contentBlock: InAppContentBlock?, errorMessage: String) {
        onError(errorMessage)
    }

    override fun onCloseClicked(placeholderId: String, contentBlock: InAppContentBlock) {
        existingCallback?.onCloseClicked(placeholderId, contentBlock)
    }

    override fun onActionClicked(placeholderId: String, contentBlock: InAppContentBlock, action: InAppContentBlockAction) {
        action.url?.let(onItemClick)
    }
}
