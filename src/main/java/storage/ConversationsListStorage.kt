package storage

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The conversations list's device storage: per conversation, the support side's name and avatar,
 * kept so that a conversation whose latest message names nobody still shows who answers it.
 */
class ConversationsListStorage(context: Context) {
    private val prefs = context.getSharedPreferences("conversations_list", Context.MODE_PRIVATE)

    suspend fun saveBusinessParticipantInfo(info: BusinessParticipantInfo) = withContext(Dispatchers.IO) {
        prefs.edit().putString(NAME + info.id, info.name).putString(AVATAR + info.id, info.avatarUrl).apply()
    }

    /** Null when nothing was stored for the conversation. */
    suspend fun getBusinessParticipantInfo(conversationId: String): BusinessParticipantInfo? = withContext(Dispatchers.IO) {
        val name = prefs.getString(NAME + conversationId, null) ?: return@withContext null
        BusinessParticipantInfo(conversationId, name, prefs.getString(AVATAR + conversationId, null).orEmpty())
    }

    private companion object {
        const val NAME = "participant_name_"
        const val AVATAR = "participant_avatar_"
    }
}
