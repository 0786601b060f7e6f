/*
 * Article data with an id and locale, an optional URL, title and HTML body, and attachment entries
 * that may be null.
 */
package guide.data

internal data class GuideArticle internal constructor(
  val id: Long,
  val locale: String,
  val htmlUrl: String?,
  val title: String?,
  val htmlBody: String?,
  val attachments: List<GuideAttachment?>
)
