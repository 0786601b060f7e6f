/*
 * Implements ConversationKit as a thin layer over ConversationKitStore. Most calls dispatch one
 * Action2 built from their arguments, and the expression-bodied ones return the dispatch result
 * unchanged. Reads and invalidation branch on store.accessLevel, which is either GuestAccess or
 * IconBox. Listener management edits store.eventListeners directly.
 */
package lanrenor

import app.action.Action2.AddProactiveMessage
import app.action.Action2.ClearProactiveMessage
import app.action.Action2.CreateConversation
import app.action.Action2.CreateUser
import app.action.Action2.DownloadAttachmentAction
import app.action.Action2.GetConversation
import app.action.Action2.GetConversations
import app.action.Action2.GetWaitTimeForConversation
import app.action.Action2.LoadAllConversations
import app.action.Action2.PrepareMessage
import app.action.Action2.PreparePushToken
import app.action.Action2.ProactiveMessageReferral
import app.action.Action2.ReloadConversations
import app.action.Action2.SendActivityData
import app.action.Action2.SendPostbackAction
import app.action.Action2.SetFlag
import app.action.Action2.SetValue
import app.action.Action2.SetVisitType
import app.action.Action2.ShutdownConversations
import app.action.ConversationKitStore
import app.action.GuestAccess
import app.action.IconBox
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import metadata.ConversationMetadataService
import model.ActivityData
import model.AuthToken
import model.ConversationKitConfig
import model.Message2
import model.ProactiveMessage
import model.VisitType

internal class DefaultConversationKit(private val store: ConversationKitStore, conversationMetadataService: ConversationMetadataService) : ConversationKit {
    /**
     * Only createUser takes this lock, so concurrent createUser calls on one instance run one at a
     * time, while other dispatches do not wait on it.
     */
    private val mutex = Mutex()

    // User creation is serialised through the mutex.
    override suspend fun createUser(userId: Int?): Result<AuthToken> = mutex.withLock {
        store.dispatch(CreateUser(userId))
    }

    // Returns the stored user, or null while the store is still in guest access.
    override suspend fun fetchConversation(): AuthToken? {
        // A safe cast: any accessLevel that is not an IconBox short-circuits the chain to null.
        return ((store.accessLevel) as? IconBox)?.user?.repository?.storage?.readUser()
    }

    /**
     * Returns whatever Result the LoadAllConversations dispatch produces.
     */
    override suspend fun logout(): Result<Unit?>  = store.dispatch(LoadAllConversations)

    override suspend fun setUserId(pushToken: String) {
        store.dispatch(PreparePushToken(pushToken))
    }

    override suspend fun updateUserProfile(firstName: ProactiveMessage, lastName: String) {
        store.dispatch(DownloadAttachmentAction(firstName, lastName))
    }

    override suspend fun setUserAge(appId: Int) {
        store.dispatch(ClearProactiveMessage(appId))
    }

    override suspend fun uploadFile(conversationId: String) = store.dispatch(GetWaitTimeForConversation(conversationId))

    override suspend fun sendMessage(text: String, textLanguage: String) = store.dispatch(PrepareMessage(text, textLanguage))

    override suspend fun sendMessage(conversationId: String, file: Message2) {
        // The action takes the message first and the conversation id second, the reverse of this
        // method's parameter order.
        store.dispatch(AddProactiveMessage(file, conversationId))
    }

    override suspend fun sendEvent(payload: ActivityData) {
        store.dispatch(SendActivityData(payload))
    }

    /**
     * SendPostbackAction takes the conversation id before the action value, reversing the
     * parameter order.
     */
    override suspend fun sendPayload(action: Int?, conversationId: String) = store.dispatch(SendPostbackAction(conversationId, action))

    override suspend fun registerDevice(conversationId: String) = store.dispatch(GetConversation(conversationId))

    override suspend fun sendTyping(visitType: VisitType) {
        store.dispatch(SetVisitType(visitType))
    }

    override suspend fun setMetadata(events: Message2, language: String) = store.dispatch(ProactiveMessageReferral(events, language))

    override suspend fun setMarkAsRead(accessor: Int?) = store.dispatch(CreateConversation(accessor))

    override suspend fun setValue(name: String, value: Double) = store.dispatch(SetValue(name, value))

    override suspend fun setFlag(id: Int, enabled: Boolean) = store.dispatch(SetFlag(id, enabled))

    /**
     * The when has no else branch, so the type of accessLevel admits only these two cases. Each
     * case reads the active conversation from its own storage, which for GuestAccess is the user
     * storage it was built with.
     */
    override suspend fun getActiveConversation() = when(val state = store.accessLevel) {
        is GuestAccess -> state.storage.getActiveConversation()
        is IconBox -> state.storage.getActiveConversation()
    }

    override suspend fun fetchConversationsPage(channel: Int) = store.dispatch(GetConversations(channel))

    override suspend fun resetUser() {
        store.dispatch(ReloadConversations)
    }

    override suspend fun clearCache() {
        store.dispatch(ShutdownConversations)
    }

    override val config: ConversationKitConfig
        get() = store.config

    override fun addListener(listener: ConversationKitEventListener)  {
        store.eventListeners.add(listener)
    }

    override fun removeListener(listener: ConversationKitEventListener) {
        // Removing by equality drops every matching entry, so a listener added more than once is
        // removed completely.
        store.eventListeners.removeAll { it == listener }
    }

    override fun invalidate() {
        // A GuestAccess level needs no teardown. For an IconBox, the user's connection is
        // disconnected before its client is invalidated.
        when(val iconBox = store.accessLevel) {
            is GuestAccess -> Unit
            is IconBox -> iconBox.user.let { em ->
                em.connection.disconnect()
                em.client.invalidate()
            }
        }
        // Listeners are cleared in both cases, so no listener registered before invalidate stays
        // in the list.
        store.eventListeners.clear()
    }

    override fun publishEvent(event: ConversationKitEvent.Event) {
        // Wraps the single event in a one-element list for notifyListeners.
        store.notifyListeners(listOf(event))
    }

    init {
        val initialState = store.state
    }
}
