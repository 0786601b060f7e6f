/*
 * Passes the attachment type and file URI to the repository's uploader.
 */
package app.conversationscreen

import app.messaging.Message2

internal suspend fun ChatViewModel.uploadFilesCoroutine(
    attachmentType: Message2,
    fileUri: String
) {
    repository.uploader.upload(attachmentType, fileUri)
}
