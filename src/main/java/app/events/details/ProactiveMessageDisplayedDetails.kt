/*
 * Matches ProactiveMessageClickedDetails field for field, yet instances of the two classes never
 * compare equal.
 */
package app.events.details

data class ProactiveMessageDisplayedDetails(val proactiveMessageId: Int, val campaignId: String)
