package analytics

/**
 * The analytics destination an event or config lookup is meant for. ALL sends to every provider
 * the tracker forwards events to.
 */
enum class AnalyticsProvider {
    ALL,
    FIREBASE,
    APPSFLYER,
    EXPONEA,
    FACEBOOK,
    ITERABLE,
    MIXPANEL,
    SOLDEVEX,
}
