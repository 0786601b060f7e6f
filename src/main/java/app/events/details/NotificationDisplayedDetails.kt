/*
 * Pairs a conversation id with a message-received timestamp stored as a Double.
 */
package app.events.details

data class NotificationDisplayedDetails(val conversationId: String, val messageReceivedTimestamp: Double)
