package app.useraction

import appstorage.AppStorage
import appstorage.GetAuthTokenCoroutine
import kitstorage.ConversationKitStorage
import kotlinx.coroutines.withContext
import model.Conversation
import proactive.ProactiveMessagingStorage
import app.rest.RestClientFiles
import app.user.processing.GetConversationCoroutine
import app.user.processing.SaveConversationLambda
import app.user.processing.UserStorageContext

/**
 * Reads and saves conversations in local storage: the user's storage first,
 * then the conversations kept in app storage.
 */
internal class UserActionProcessorLocalDataSource(
    private val userStorage: UserStorageContext,
    private val appStorage: AppStorage,
    private val conversationKitStorage: ConversationKitStorage,
    private val proactiveMessagingStorage: ProactiveMessagingStorage,
    // Taken but not kept
    restClientFiles: RestClientFiles,
) {
    /**
     * Returns null when neither user storage nor the app storage conversations hold this id.
     */
    suspend fun getConversation(conversationId: String): Conversation? {
        // Check if conversation is stored on user storage
        val conversation = withContext(
            userStorage.dispatcher, GetConversationCoroutine(userStorage, conversationId)
        )
        // User storage wins, so a conversation held in both places is returned from user storage.
        if (conversation != null) return conversation
        // If not found in user storage, look it up among the conversations in app storage
        return withContext(appStorage.dispatcher, GetAuthTokenCoroutine(appStorage))
            ?.conversations
            ?.firstOrNull { it.id == conversationId }
    }

    /**
     * Writes only to user storage; since reads check it first, the saved copy shadows any app
     * storage entry with this id.
     */
    suspend fun saveConversation(conversation: Conversation) {
        withContext(
            userStorage.dispatcher,
            SaveConversationLambda(userStorage, conversation)
        )
    }
}
