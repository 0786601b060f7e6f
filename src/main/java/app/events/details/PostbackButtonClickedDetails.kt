/*
 * Pairs a conversation id with an action name, both plain strings.
 */
package app.events.details

data class PostbackButtonClickedDetails(val conversationId: String, val actionName: String)
