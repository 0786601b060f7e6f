package guide.data

/** The locale an article was served in ("en-gb"), kept lower case. */
internal data class ArticleLocale(val value: String) {
    companion object {
        fun fromString(locale: String): ArticleLocale = ArticleLocale(locale.lowercase())
    }
}
