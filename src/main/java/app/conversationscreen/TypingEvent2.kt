package app.conversationscreen

/**
 * Sealed, so a when over start and stop needs no else branch.
 */
internal sealed class TypingEvent2 {
    data class TypingStart(val conversationId: String) : TypingEvent2()
    data class TypingStop(val conversationId: String) : TypingEvent2()
}
