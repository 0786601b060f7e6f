/*
 * Holds only a conversation id, with the copy, toString and equality that data classes generate.
 */
package app.events.details

data class NotificationOpenedDetails(val conversationId: String)
