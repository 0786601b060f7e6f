package app.model

/**
 * A file the user picked for upload: its content URI, the file name it is sent under and its
 * MIME type.
 */
data class Upload(
    val uri: String,
    val name: String,
    val mimeType: String,
)
