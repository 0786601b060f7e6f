package guidekit

import app.api.BrandsApi
import guide.data.ArticleUrl
import guide.data.Brand
import guide.data.GuideKitSettings
import java.net.URI

/**
 * Help-centre links of the channel's brands: a link is a guide article when it has the article
 * path and its host is one of the brands' help-centre hosts. The brands are fetched once.
 */
internal class GuideKitRepository(
    private val brandsApi: BrandsApi,
    private val settings: GuideKitSettings,
) {
    private var brands: List<Brand>? = null

    private suspend fun brands(): List<Brand> = brands ?: brandsApi.getBrands(settings.channelId).brands
        .filter { it.hasHelpCenter }
        .map { dto ->
            // Without a custom host the brand is reached on the host of its own url.
            val host = dto.hostMapping ?: dto.brandUrl?.let { runCatching { URI(it).host }.getOrNull() }.orEmpty()
            Brand(channelId = settings.channelId, subdomain = dto.subdomain, hostMapping = host)
        }
        .also { brands = it }

    fun parseArticleUrl(url: String): Result<ArticleUrl> = runCatching { ArticleUrl.Parser.parse(url) }

    suspend fun isGuideArticleUrl(url: String): Boolean {
        if (parseArticleUrl(url).isFailure) return false
        val host = runCatching { URI(url).host }.getOrNull() ?: return false
        val known = runCatching { brands() }.getOrElse { return false }
        return known.any { host.equals(it.hostMapping, ignoreCase = true) || host.startsWith(it.subdomain + ".", ignoreCase = true) }
    }
}
