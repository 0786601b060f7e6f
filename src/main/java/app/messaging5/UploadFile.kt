/*
 * Holds an upload's URI string, name, size and MIME type as plain values.
 */
package app.messaging5

data class UploadFile(
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String,
)
