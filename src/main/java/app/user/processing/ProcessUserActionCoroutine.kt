/*
 * Dispatches each incoming Action to its handler on UserActionProcessor and returns the resulting
 * ActionResult. A few actions are answered inline: connection status updates and persisted user
 * retrieval are echoed back as results, and a reload wipes the conversation cache and local
 * storage. Creating a user always reports failure. The remaining actions go to handler functions,
 * which mostly receive the whole action or its conversation id.
 */
package app.user.processing

import actions.Action
import app.action.ActionResult
import core.KitError
import core.Result

/**
 * Because it is a suspend function, it can suspend inside any delegated handler, and the caller
 * receives whatever ActionResult that handler produces.
 */
internal suspend fun UserActionProcessor.processUserAction(action: Action): ActionResult {
    return when(action) {
        is Action.NetworkConnectionStatusUpdate -> {
            // The status is only wrapped in a result here, not stored or acted on.
            ActionResult.NetworkConnectionStatusUpdate(action.connectionStatus)
        }
        is Action.ShutdownConversations -> {
            shutdownConversations()
        }
        is Action.ReloadConversations -> {
            // Both stores are cleared in this branch, and Done is returned without loading
            // anything back.
            conversationCache.clear()
            localStorage.clear()
            ActionResult.Done
        }
        is Action.RealtimeConnectionStatusUpdate -> {
            ActionResult.RealtimeConnectionStatusUpdate(action.connectionStatus)
        }
        is Action.ReAuthenticateSubscriptionAction -> {
            reAuthenticateSubscription()
        }
        is Action.CreateUser -> {
            // No creation is attempted in this branch: it always yields a Failure with
            // CreateUserFailed and a null second value.
            ActionResult.CreateUser(Result.Failure(KitError.CreateUserFailed), null)
        }
        is Action.ResetConversations -> {
            resetConversations()
        }
        is Action.LoginUser -> {
            loginUser(action)
        }
        is Action.UpdateAppUserLocale -> {
            updateAppUserLocale(action)
        }
        is Action.UserMergeReceived -> {
            userMergeReceived(action)
        }
        is Action.ConversationAdded -> {
            // The added and removed conversation events pass only the id, while most other
            // handlers receive the whole action.
            conversationAdded(action.conversationId)
        }
        is Action.ConversationRemoved -> {
            conversationRemoved(action.conversationId)
        }
        is Action.ConversationUpdate -> {
            conversationUpdate(action)
        }
        is Action.CreateConversation -> {
            createConversation(action)
        }
        is Action.GetConversation -> {
            getConversation(action)
        }
        is Action.UpdateConversationMetadata -> {
            updateConversationMetadata(action)
        }
        is Action.RefreshConversation -> {
            refreshConversation(action)
        }
        is Action.GetConversations -> {
            getConversations(action)
        }
        is Action.MessageReceived -> {
            messageReceived(action)
        }
        is Action.LoadMoreMessages -> {
            loadMoreMessages(action)

        }
        is Action.PrepareMessage -> {
            prepareMessage(action)
        }
        is Action.SendMessage -> {
            sendMessage(action)
        }
        is Action.PreparePushToken -> {
            preparePushToken(action)
        }
        is Action.UpdatePushToken -> {
            updatePushToken(action)
        }
        is Action.PushCacheIntegrationId -> {
            pushCacheIntegrationId(action)
        }
        is Action.SendActivityData -> {
            sendActivityData(action)
        }
        is Action.ActivityEventReceived -> { processActivityEventReceived(action) }
        is Action.PersistedUserRetrieve -> {
            // The user carried by the action is returned unchanged.
            ActionResult.PersistedUserRetrieve(action.user)
        }
        is Action.LoadAllConversations -> {
            // loadAllConversations is called without the action, so none of the action's fields
            // reach it.
            loadAllConversations()
        }
        is Action.SetVisitType -> {
            setVisitType(action)
        }
        is Action.AddProactiveMessage -> {
            addProactiveMessage(action)
        }
        is Action.GetProactiveMessage -> {
            getProactiveMessage(action)
        }
        is Action.ProactiveMessageReferral -> {
            proactiveMessageReferral(action)
        }
        is Action.ClearProactiveMessage -> {
            clearProactiveMessage(action)
        }
        is Action.AddConversationFields -> {
            processAddConversationFields(action)
        }
        is Action.AddConversationTags -> {
            processAddConversationTags(action)
        }
        is Action.SendPostbackAction -> {
            sendPostbackAction(action)
        }
        is Action.DownloadAttachmentAction -> {
            downloadAttachmentAction(action)
        }
        is Action.UpdateDownloadStatusAction -> {
            updateDownloadStatusAction(action)
        }
        is Action.GetWaitTimeForConversation -> {
            getWaitTimeForConversation(action)
        }

        else -> {
            // Actions without a handler are ignored
            ActionResult.Ignored
        }
    }
}
