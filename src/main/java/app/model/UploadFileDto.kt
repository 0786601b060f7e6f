/*
 * Bundles author, metadata and upload into one value with data-class equality.
 */
package app.model

data class UploadFileDto(
    val author: AuthorDto,
    val metadata: MetadataDto,
    val upload: Upload,
)
