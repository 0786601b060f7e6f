package ui.guidearticle

/** One-off effects the article screen carries out. */
internal sealed class GuideArticleEffect {
    /** Open [url] outside this screen. */
    data class OpenArticle(val url: String) : GuideArticleEffect()

    /** Nothing left to go back to: the article list is refreshed. */
    object RefreshArticles : GuideArticleEffect()

    /** Share [url]. */
    data class ShareArticle(val url: String) : GuideArticleEffect()
}
