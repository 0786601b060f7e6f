/*
 * Wraps one NewConversationSource, so equality depends on that value's own equals.
 */
package app.events.details

data class NewConversationButtonClickedDetails(val newConversationSource: NewConversationSource)
