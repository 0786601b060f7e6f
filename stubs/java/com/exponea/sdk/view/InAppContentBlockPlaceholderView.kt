// Stand-in for the customer-engagement SDK's content-block placeholder view (no registry serves
// that SDK). There is no content server here, so a placeholder never has a block: it reports
// "no message" to its callback and "not ready" to its content-ready listener.
package com.exponea.sdk.view

import android.content.Context
import android.widget.FrameLayout
import com.exponea.sdk.models.InAppContentBlock
import com.exponea.sdk.models.InAppContentBlockAction
import com.exponea.sdk.models.InAppContentBlockCallback

class InAppContentBlockPlaceholderView(context: Context, val placeholderId: String) : FrameLayout(context) {

    /** The callback the SDK itself installs: it only takes note of what happened. */
    var behaviourCallback: InAppContentBlockCallback = object : InAppContentBlockCallback {
        override fun onMessageShown(placeholderId: String, contentBlock: InAppContentBlock) {}
        override fun onNoMessageFound(placeholderId: String) {}
        override fun onError(placeholderId: String, contentBlock: InAppContentBlock?, errorMessage: String) {}
        override fun onCloseClicked(placeholderId: String, contentBlock: InAppContentBlock) {}
        override fun onActionClicked(placeholderId: String, contentBlock: InAppContentBlock, action: InAppContentBlockAction) {}
    }
        private set

    private var onContentReady: ((Boolean) -> Unit)? = null

    fun setBehaviourCallback(callback: InAppContentBlockCallback) {
        behaviourCallback = callback
    }

    fun setOnContentReadyListener(listener: (Boolean) -> Unit) {
        onContentReady = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The lookup finds no block for this placeholder.
        behaviourCallback.onNoMessageFound(placeholderId)
        onContentReady?.invoke(false)
    }
}
