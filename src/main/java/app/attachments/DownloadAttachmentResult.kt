/*
 * Result of downloading an attachment. Success carries the stored file, and failure only
 * identifies which one failed. Both keep the file name, message id and conversation id.
 */
package app.attachments

import java.io.File

sealed class DownloadAttachmentResult {
   data class DownloadAttachmentSuccess(
      val file: File,
      val fileName: String,
      val messageId: String,
      val conversationId: String,
   ) : DownloadAttachmentResult()

   data class DownloadAttachmentFailed(
      val fileName: String,
      val messageId: String,
      val conversationId: String,
   ) : DownloadAttachmentResult()
}
