/*
 * Parses a help-center article URL into its locale segment and numeric article id, and keeps the
 * original string with them; the private constructor means an ArticleUrl can only come from
 * Parser.parse.
 */
package guide.data

import zendesk.guidekit.android.exception.InvalidGuideArticleUrl

internal class ArticleUrl private constructor(
  val url: String,
  val articleId: Long,
  val locale: GuideLocale
) {

  object Parser {

    @Throws(InvalidGuideArticleUrl::class)
    fun parse(url: String): ArticleUrl {
      val regexPattern = "/hc/([a-z-]+)/articles/(\\d+)(?:[/-]?.*)?$"
      val matchResult = Regex(regexPattern).find(url)

      val localeVal = matchResult?.groups?.get(1)?.value
      val articleId = matchResult?.groups?.get(2)?.value?.toLong()

      if (localeVal == null || articleId == null) {
        throw InvalidGuideArticleUrl("Url: $url is an invalid article url")
      }

      return ArticleUrl(
        url = url,
        articleId = articleId,
        locale = GuideLocale.Parser.parse(localeVal)
      )
    }
  }
}
