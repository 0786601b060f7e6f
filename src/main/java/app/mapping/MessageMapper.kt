/*
 * Converts article and attachment responses into guide models; attachments are mapped first and
 * then passed into toMessage.
 */
package app.mapping

import app.internal.providers.ArticleResponseDto
import app.internal.providers.AttachmentResponseDto
import guide.data.GuideArticle
import guide.data.GuideAttachment

internal fun ArticleResponseDto.toMessage(
    attachments: List<GuideAttachment>,
): GuideArticle {
    return GuideArticle(
        id = article.id,
        locale = article.locale,
        htmlUrl = article.url,
        title = article.title,
        htmlBody = article.body,
        attachments = attachments
    )
}

internal fun AttachmentResponseDto.toAttachments(): List<GuideAttachment> {
    // Each missing file name, type or blob URL becomes an empty string, and a null attachment list
    // yields an empty list instead of null.
    return articleAttachments?.map {
        GuideAttachment(
            id = it.id,
            size = it.size,
            fileName = it.file.orEmpty(),
            contentType = it.type.orEmpty(),
            contentUrl = it.blobUrl.orEmpty(),
        )
    } ?: run {
        emptyList()
    }
}
