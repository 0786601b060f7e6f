package app.gallery.model

/**
 * Only url is required; position and scaleType may be null.
 */
internal data class BackgroundImageModel(
    val url: ThemeUrlModel,
    val position: BackgroundPosition?,
    val scaleType: BackgroundScale?,
)
