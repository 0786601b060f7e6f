package guidekit

import app.api.ArticlesApi
import app.api.BrandsApi
import app.mapping.toAttachments
import app.mapping.toMessage
import guide.data.ArticleLocale
import guide.data.ArticleUrl
import guide.data.Brand
import guide.data.GuideArticle
import guide.data.GuideKitSettings
import guide.data.GuideLocale
import java.net.URI
import retrofit2.HttpException
import zendesk.guidekit.android.exception.RestrictedArticleException

/**
 * Help-centre links of the channel's brands: a link is a guide article when it has the article
 * path and its host is one of the brands' help-centre hosts. The brands are fetched once. Articles and their
 * attachments are read from the help centre's API.
 */
internal class GuideKitRepository(
    private val brandsApi: BrandsApi,
    private val settings: GuideKitSettings,
    private val articlesApi: ArticlesApi,
) {
    private var brands: List<Brand>? = null

    private suspend fun brands(): List<Brand> = brands ?: brandsApi.getBrands(settings.channelId).brands
        .filter { it.hasHelpCenter }
        .flatMap { dto ->
            // The brand is reached on the host of its own url, and on its custom host if it has one.
            val own = dto.brandUrl?.let { runCatching { URI(it).host }.getOrNull() }
            listOfNotNull(dto.hostMapping, own).map { Brand(channelId = settings.channelId, subdomain = dto.subdomain, hostMapping = it) }
        }
        .also { brands = it }

    fun parseArticleUrl(url: String): Result<ArticleUrl> = runCatching { ArticleUrl.Parser.parse(url) }

    suspend fun isGuideArticleUrl(url: String): Boolean {
        if (parseArticleUrl(url).isFailure) return false
        val host = runCatching { URI(url).host }.getOrNull() ?: return false
        val known = runCatching { brands() }.getOrElse { return false }
        return known.any { host.equals(it.hostMapping, ignoreCase = true) }
    }

    /** The article [articleId] in [locale], with its attachments; one the help centre withholds is restricted. */
    suspend fun fetchArticle(articleId: Long, locale: GuideLocale, url: String): Result<GuideArticle> = runCatching {
        val article = try {
            articlesApi.getArticle(locale.value, articleId)
        } catch (e: HttpException) {
            throw if (e.code() == 403) RestrictedArticleException("Url: $url is a restricted article") else e
        }
        article.toMessage(articlesApi.getAttachments(locale.value, articleId).toAttachments())
    }

    /** Counts a view of the article at the help centre; a failed count is not the reader's concern. */
    suspend fun markArticleViewed(articleId: Long, locale: ArticleLocale, url: String) {
        runCatching { articlesApi.markViewed(locale.value, articleId) }
    }
}
