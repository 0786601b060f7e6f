/*
 * Holds an Int message id and a String campaign id together.
 */
package app.events.details

data class ProactiveMessageClickedDetails(val proactiveMessageId: Int, val campaignId: String)
