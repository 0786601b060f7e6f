/*
 * Saves a conversation in the user storage backend under its id, passing its class as the stored
 * type.
 */
package app.user.processing

import model.Conversation

private class SaveConversationLambda(private val userStorage: UserStorageContext, private val conversation: Conversation) {

suspend fun invokeSuspend() {
    userStorage.storage.save(
        conversation.id,
        conversation,
        Conversation::class.java)
}
}
