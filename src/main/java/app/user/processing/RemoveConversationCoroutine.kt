/*
 * Removes the entry keyed by the given conversation id from the user storage.
 */
package app.user.processing

internal suspend fun UserStorage.removeConversationCoroutine(conversationId: String) {
    storage.remove(conversationId)
}
