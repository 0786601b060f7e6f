package app.homepage

import com.exponea.sdk.models.InAppContentBlock
import com.exponea.sdk.models.InAppContentBlockAction
import com.exponea.sdk.models.InAppContentBlockCallback

/**
 * The highlights placeholder's callback: an action's link goes to [onItemClick] and an error's
 * message to [onError], in place of the SDK's own handling; the other reports are passed on to the
 * callback the view had before ([existingCallback]).
 */
internal class InAppBlockCallback(
    private val onItemClick: (String) -> Unit,
    private val existingCallback: InAppContentBlockCallback?,
    private val onError: (String) -> Unit,
) : InAppContentBlockCallback {

    override fun onMessageShown(placeholderId: String, contentBlock: InAppContentBlock) {
        existingCallback?.onMessageShown(placeholderId, contentBlock)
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
