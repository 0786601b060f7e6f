package guide.data

/**
 * The locale part of an article link ("en-us"), kept lower case.
 */
internal data class GuideLocale(val value: String) {

  object Parser {

    fun parse(locale: String): GuideLocale = GuideLocale(locale.lowercase())
  }
}
