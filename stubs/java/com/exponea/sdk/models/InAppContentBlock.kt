// Stand-in for the customer-engagement SDK's in-app content block models (no registry serves that
// SDK). Only the members the app's code uses.
package com.exponea.sdk.models

/** A content block shown in a placeholder. */
class InAppContentBlock(val id: String, val name: String)

/** An action of a content block; [url] is where a link action leads. */
class InAppContentBlockAction(val type: String, val name: String?, val url: String?)

/** What a placeholder view reports about its content block. */
interface InAppContentBlockCallback {
    fun onMessageShown(placeholderId: String, contentBlock: InAppContentBlock)
    fun onNoMessageFound(placeholderId: String)
    fun onError(placeholderId: String, contentBlock: InAppContentBlock?, errorMessage: String)
    fun onCloseClicked(placeholderId: String, contentBlock: InAppContentBlock)
    fun onActionClicked(placeholderId: String, contentBlock: InAppContentBlock, action: InAppContentBlockAction)
}
