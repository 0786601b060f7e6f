/*
 * Reads a Conversation by id from the user storage, with a nullable result.
 */
package app.user.processing

import model.Conversation

internal suspend fun UserStorage.getConversationCoroutine(conversationId: String): Conversation? {

    return storage.get(Conversation::class.java, conversationId)
}
