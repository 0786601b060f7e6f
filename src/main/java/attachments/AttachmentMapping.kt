/*
 * Turns guide attachments into ArticleEvent objects, dropping any whose content URL is empty. Each
 * event keeps the id, file name and content URL, and gets an extension and a size. The extension
 * comes from the file name when it has a usable dot, otherwise from the content type via Android's
 * MimeTypeMap, otherwise it is empty.
 */
package attachments

import android.webkit.MimeTypeMap
import guide.data.GuideAttachment
import article.ArticleEvent

internal fun List<GuideAttachment>.toAttachments(): ArrayList<ArticleEvent> {
    return filter { it.contentUrl.isNotEmpty() }
        .mapTo(ArrayList()) {
            val attachmentId = it.id
            val attachmentFileName = it.fileName
            val attachmentContentType = it.contentType

            // Only the first dot is checked: ".bashrc" (dot at 0) and "report." (dot at the end)
            // fall back to the MIME type, while "a.b.pdf" passes and yields "pdf".
            val validAttachmentExtension = attachmentFileName.indexOf('.').let { value ->
                value != -1 && value != 0 && value != attachmentFileName.length - 1
            }

            var attachmentFileExtension: String = ""
            if (validAttachmentExtension) {
                attachmentFileExtension = attachmentFileName.substringAfterLast('.', "")
            } else {
                attachmentFileExtension =
                    MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(attachmentContentType) ?: ""
            }
            // A missing size becomes 0.
            val attachmentFileSize: Long = it.size ?: 0L
            val attachmentContentUrl: String = it.contentUrl
            ArticleEvent(
                attachmentId,
                attachmentFileName,
                attachmentFileExtension,
                attachmentFileSize,
                attachmentContentUrl
            )
        }
}
