/*
 * Whether an attachment must still be downloaded or already exists as a local file.
 */
package app.attachments

import java.io.File

sealed class AttachmentState {
   data object AttachmentToBeDownloaded : AttachmentState()

   data class AttachmentAvailableInStorage(
      val file: File,
   ) : AttachmentState()
}
