// Stand-in for the customer-engagement SDK's content-block carousel view (no registry serves that
// SDK). There is no content server here, so a carousel never has a block: on attach it reports an
// empty list and "no message" to its callback.
package com.exponea.sdk.view

import android.content.Context
import android.widget.FrameLayout
import com.exponea.sdk.models.ContentBlockCarouselCallback
import com.exponea.sdk.models.InAppContentBlock
import com.exponea.sdk.models.InAppContentBlockAction

class ContentBlockCarouselView(context: Context, val placeholderId: String) : FrameLayout(context) {

    /** The callback the SDK itself installs: it only takes note of what happened. */
    var behaviourCallback: ContentBlockCarouselCallback = object : ContentBlockCarouselCallback {
        override fun onMessageShown(placeholderId: String, contentBlock: InAppContentBlock, index: Int, count: Int) {}
        override fun onMessagesChanged(count: Int, messages: List<InAppContentBlock>) {}
        override fun onNoMessageFound(placeholderId: String) {}
        override fun onError(placeholderId: String, contentBlock: InAppContentBlock?, errorMessage: String) {}
        override fun onCloseClicked(placeholderId: String, contentBlock: InAppContentBlock) {}
        override fun onActionClicked(placeholderId: String, contentBlock: InAppContentBlock, action: InAppContentBlockAction) {}
    }
        private set

    fun setBehaviourCallback(callback: ContentBlockCarouselCallback) {
        behaviourCallback = callback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The lookup finds no block for this carousel.
        behaviourCallback.onMessagesChanged(0, emptyList())
        behaviourCallback.onNoMessageFound(placeholderId)
    }
}
