/*
 * Immutable record of one event's type with optional event and user property maps.
 */
package app.analytics6

data class AnalyticsEvent(
    val eventType: String?,
    val eventProperties: Map<String, Object?>?,
    val userProperties: Map<String, Object?>?,
)
