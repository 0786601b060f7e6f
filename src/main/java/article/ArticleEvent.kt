package article

/** An attachment of a help-centre article as the article screen lists it: its file name, extension, size and link. */
internal data class ArticleEvent(
    val id: Long,
    val fileName: String,
    val fileExtension: String,
    val size: Long,
    val contentUrl: String,
)
