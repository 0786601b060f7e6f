/*
 * Holds a decoded response whose only field is an optional list of article attachments.
 */
package app.internal.providers

import app.internal.providers.ArticleAttachmentDto as d_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "article_attachments" key decodes to null instead of failing, because the field has a
 * default.
 */
@Serializable
internal data class AttachmentResponseDto(
    @SerialName(value = "article_attachments")
    val articleAttachments: List<d_2>? = null,
)
