/*
 * Typing start and stop signals, each tagged with its conversation id.
 */
package app.conversationscreen

internal sealed class UserTypingEvent {
    data class TypingStart(val conversationId: String) : UserTypingEvent()
    data class TypingStop(val conversationId: String) : UserTypingEvent()
}
