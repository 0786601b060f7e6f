package app.analytics3

/**
 * Analytics Event
 */
open class AnalyticsEvent : EventOptions() {

    /**
     * The type of event to send to analytics
     */
    open lateinit var eventType: String

    /**
     * The event properties
     */
    var eventProperties: Map<String, Any?>? = null

    /**
     * The user properties
     */
    var userProperties: LinkedHashMap<String, Any?>? = null

    /**
     * The group properties
     */
    var groupProperties: LinkedHashMap<String, Any?>? = null

    /**
     * The group traits
     */
    var groupTraits: LinkedHashMap<String, Any?>? = null

    /**
     * Does this event provide the user identity
     *
     * @return whether a user id or a device id is set
     */
    open fun hasIdentifier(): Boolean {
        // Either id alone is enough to count as identified. Subclasses may replace this rule, as
        // the group event does.
        return userId != null || deviceId != null
    }
}
