// Stand-in for the customer-engagement SDK's content-block carousel callback (no registry serves
// that SDK). Only the members the app's code uses.
package com.exponea.sdk.models

/** What a carousel view reports about its content blocks. */
interface ContentBlockCarouselCallback {
    /** The block at [index] of [count] blocks is now shown. */
    fun onMessageShown(placeholderId: String, contentBlock: InAppContentBlock, index: Int, count: Int)
    fun onMessagesChanged(count: Int, messages: List<InAppContentBlock>)
    fun onNoMessageFound(placeholderId: String)
    fun onError(placeholderId: String, contentBlock: InAppContentBlock?, errorMessage: String)
    fun onCloseClicked(placeholderId: String, contentBlock: InAppContentBlock)
    fun onActionClicked(placeholderId: String, contentBlock: InAppContentBlock, action: InAppContentBlockAction)
}
