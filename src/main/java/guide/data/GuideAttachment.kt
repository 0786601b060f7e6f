/*
 * Attachment metadata; only size is nullable, while the file name, content type and URL are
 * required.
 */
package guide.data

internal data class GuideAttachment internal constructor(
  val id: Long,
  val size: Long?,
  val fileName: String,
  val contentType: String,
  val contentUrl: String
)
