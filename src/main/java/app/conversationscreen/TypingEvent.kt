/*
 * Typing start and stop events for one conversation, which ConversationTypingEvents sends through
 * its channel.
 */
package app.conversationscreen

sealed class TypingEvent {
    class TypingStart(val conversationId: String) : TypingEvent() {
        /**
         * Equality checks the class and conversationId, so a TypingStart and a TypingStop for the
         * same id are never equal. hashCode uses the same field to stay consistent with equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypingStart) return false

            return conversationId == other.conversationId
        }

        override fun hashCode(): Int {
            return conversationId.hashCode()
        }

        override fun toString(): String {
            return "TypingStart(conversationId=$conversationId)"
        }
    }

    class TypingStop(val conversationId: String) : TypingEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypingStop) return false

            return conversationId == other.conversationId
        }

        override fun hashCode(): Int {
            return conversationId.hashCode()
        }

        override fun toString(): String {
            return "TypingStop(conversationId=$conversationId)"
        }
    }
}
