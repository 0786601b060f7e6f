package app.model

data class UploadFileDto(
    val author: BackgroundStyle,
    val metadata: Dimension,
    val upload: Upload,
)
