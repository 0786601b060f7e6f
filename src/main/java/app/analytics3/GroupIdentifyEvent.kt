/*
 * A group identify event whose type getter always returns a fixed constant. It counts as
 * identified only when both group properties and group traits are set, and it ignores user and
 * device ids.
 */
package app.analytics3

class GroupIdentifyEvent : AnalyticsEvent() {

    override var eventType: String
        get() = "\$groupidentify"
        set(value) {
            super.eventType = value
        }

    override fun hasIdentifier(): Boolean {
        return groupProperties != null && groupTraits != null
    }
}
