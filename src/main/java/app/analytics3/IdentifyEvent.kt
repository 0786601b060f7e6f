/*
 * An identify event whose type defaults to a fixed constant but can still be reassigned.
 */
package app.analytics3

class IdentifyEvent : AnalyticsEvent() {

    override var eventType: String = "\$identify"

}
