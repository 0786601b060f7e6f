/*
 * Applies a finished download to its message in memory and reports the file and the conversation
 * id.
 */
package app.user.processing

import app.action.Action2
import app.action.ActionResult
import app.attachments.DownloadAttachmentResult
import app.model.DeliveryReceipt
import app.useraction.UserActionProcessor

private suspend fun UserActionProcessor.updateDownloadStatusSuspendLambda(action: Action2.UpdateDownloadStatusAction): ActionResult.DownloadStatusUpdated {
  // The cast requires a success status, which carries the message, file and conversation ids used
  // below.
  val status = action.status as DownloadAttachmentResult.DownloadAttachmentSuccess

  // Marks the message as Read and records the downloaded file's name on it.
  val conversation = repository.inMemoryDataSource.updateMessageStatus(
      messageId = status.messageId,
      deliveryReceipt = DeliveryReceipt.Read(0),
      file = status.fileName,
      conversationId = status.conversationId
  )

  return ActionResult.DownloadStatusUpdated(
      file = status.file,
      conversation = conversation.id
  )
}
