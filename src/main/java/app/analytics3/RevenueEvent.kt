/*
 * A revenue event whose type getter ignores any assignment and always returns a fixed constant.
 */
package app.analytics3

class RevenueEvent : AnalyticsEvent() {

    override var eventType: String
        get() = "revenue_amount"
        set(value) {
            super.eventType = value
        }

}
