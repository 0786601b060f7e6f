package app.internal.providers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of the help centre's single-article answer: {"article": {...}}. */
@Serializable
internal data class ArticleResponseDto(
    @SerialName(value = "article")
    val article: ArticleDto,
)

/** One help-centre article; link, title and body may be absent. */
@Serializable
internal data class ArticleDto(
    @SerialName(value = "id")
    val id: Long,
    @SerialName(value = "locale")
    val locale: String,
    @SerialName(value = "html_url")
    val url: String? = null,
    @SerialName(value = "title")
    val title: String? = null,
    @SerialName(value = "body")
    val body: String? = null,
)

/** One attachment of an article (help-centre "article_attachments" entries). */
@Serializable
internal data class ArticleAttachmentDto(
    @SerialName(value = "id")
    val id: Long,
    @SerialName(value = "size")
    val size: Long? = null,
    @SerialName(value = "file_name")
    val file: String? = null,
    @SerialName(value = "content_type")
    val type: String? = null,
    @SerialName(value = "content_url")
    val blobUrl: String? = null,
)
