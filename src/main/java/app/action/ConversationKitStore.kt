/*
 * Runs each dispatched action through the processor of the current access level and turns the
 * processor's ActionResult into an EffectOutcome. The outcome is then applied in a fixed order:
 * the access level is swapped if the outcome carries a new one, ConnectionChanged events update
 * the shared connection StateFlow, the other events go to listeners on the main dispatcher, and
 * follow-up actions are launched. Finally the call either recurses into the outcome's next action
 * or returns its result. Construction also starts the connectivity and attachment observers in the
 * supplied scope, and each observer receives this store.
 */
package app.action

import attachment.AttachmentDownloader
import lanrenor.ConnectionStatus
import lanrenor.ConversationErrorKind
import lanrenor.ConversationEventListener
import lanrenor.ConversationKitEvent
import lanrenor.ConversationKitEvent.ConnectionChanged
import lanrenor.Endpoint
import lanrenor.Result
import events.EffectEvents
import model.ConversationKitConfig
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentLinkedQueue

internal class ConversationKitStore(
    conversationKitSettings: Endpoint,
    config: ConversationKitConfig,
    val effectProcessor: Conversation,
    val coroutineScope: CoroutineScope,
    initialAccessLevel: ElementWrapper,
    val connectivityObserver: ConnectivityObserver,
    val attachmentDownloader: AttachmentDownloader
) : Store {

    /**
     * Read once per dispatch to pick the processor, and replaced only when an outcome supplies a
     * new access level.
     */
    var accessLevel: ButtonMapper = initialAccessLevel
    val config = config

    /**
     * Iterated by notifyListeners; the concurrent queue's weakly consistent iterator tolerates
     * listeners being added or removed during a notification pass.
     */
    val listeners = ConcurrentLinkedQueue<ConversationEventListener>()
    /**
     * Starts DISCONNECTED and is written only by handleConnectionChanges, which also reads it to
     * skip unchanged statuses.
     */
    val mutableState = MutableStateFlow(ConnectionStatus.DISCONNECTED)
    val state: StateFlow<ConnectionStatus> = mutableState

    init {
        // The dispatchers are created on construction but not kept.
        RegistrationArgs()
    }

    init {
        // Declared after the properties above, so the listener queue and connection state already
        // exist when the observers start; both run for as long as the supplied scope lives.
        coroutineScope.launch { connectivityObserver.observe(this@ConversationKitStore) }
        coroutineScope.launch { attachmentDownloader.observe(this@ConversationKitStore) }
    }

    // Runs the action through the current access level, applies the resulting effect and returns its result.
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T> dispatch(action: Action2): Result<T> {
        // The when has no else branch, so ElementWrapper and IconBox cover every access level;
        // copying the value into current keeps the choice stable if accessLevel is reassigned
        // during the call.
        val delegate = when (val current = accessLevel) {
            is ElementWrapper -> current.processor
            is IconBox -> current.processor
        }

        val actionResult = delegate.process(action)

        // Each listed result type is wrapped as a single event; any other type, for example NoOp
        // or the two connection status updates, yields no events.
        val effects = when (actionResult) {
            is ActionResult.ShowBanner -> EffectEvents.eventsOf { actionResult }
            is ActionResult.RefreshUserResult -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowUserState -> EffectEvents.eventsOf { actionResult }
            is ActionResult.MessageEvent -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowTyping -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowIdle -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ConversationActionHolder -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowPostbacks -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowReadMarkers -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowConversations -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ConversationErrorPayload -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ConversationTextHolder -> EffectEvents.eventsOf { actionResult }
            is ActionResult.RefreshRequested -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowLink -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowEmail -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowPrompt -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowConnection -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowStatus -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowHelp -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowSettings -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowNotice -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowPasswordReset -> EffectEvents.eventsOf { actionResult }
            is ActionResult.ShowPages -> EffectEvents.eventsOf { actionResult }
            else -> emptyList()
        }

        // Complete ends the chain with a result; Continue makes this call return whatever
        // dispatching nextAction returns; the actions list runs separately in any case.
        val outcome: EffectOutcome = when (actionResult) {
            // NoOp produces no events and reports a Generic failure to the caller.
            ActionResult.NoOp -> EffectOutcome.Complete(result = Result.Failure(ConversationErrorKind.Generic))
            is ActionResult.ShowEmail -> EffectOutcome.Complete(events = effects, result = actionResult.result)
            is ActionResult.ShowNotice -> effectProcessor.handleNotice(actionResult, effects)
            is ActionResult.ShowRequest -> effectProcessor.handleRequest(actionResult)
            is ActionResult.ShowResult -> EffectOutcome.Complete(
                result = actionResult.result ?: throw NoWhenBranchMatchedException()
            )
            is ActionResult.ShowPrompt -> EffectOutcome.Complete(events = effects, result = actionResult.result)
            is ActionResult.ConversationActionHolder -> EffectOutcome.Complete(events = effects)
            is ActionResult.ShowDetails -> effectProcessor.handleDetails(actionResult)
            is ActionResult.RefreshUserResult -> {
                val actions = ArrayList<Action2>()
                // Reads the device locale as a BCP 47 tag such as "en-US", to compare with the
                // user's stored locale.
                val languageTag = effectProcessor.localeProvider.currentLocale().toLanguageTag()
                val userResult = actionResult.result
                if (userResult is Result.Success) {
                    val user = userResult.value
                    // A conversation refresh is considered only when the user has conversations
                    // and the given conversation has at least one message.
                    if (user.conversations.isNotEmpty()) {
                        val defaultConversation = user.conversations.firstOrNull { it.isDefault }
                        val conversation = actionResult.conversation
                        if (conversation != null && conversation.messages.isNotEmpty()) {
                            // Refresh when the default conversation's last message differs from the given one's.
                            if (defaultConversation?.messages?.lastOrNull() != conversation.messages.last()) {
                                // If no conversation is marked default, the left side of the
                                // comparison is null, so a refresh is always queued and targets
                                // the user's first conversation. Example: default ends with m5 and
                                // the given conversation ends with m7, so
                                // RefreshConversation(default id) is queued.
                                actions.add(Action2.RefreshConversation((defaultConversation ?: user.conversations.first()).id))
                            }
                        }
                    }
                    // Example: the user's locale is "fr" and the device tag is "en-US", so
                    // UpdateLocale("en-US") is queued.
                    if (user.locale != languageTag) {
                        actions.add(Action2.UpdateLocale(languageTag))
                    }
                }
                // A failed user result still completes with its original result and an empty
                // actions list.
                EffectOutcome.Complete(events = effects, actions = actions, result = actionResult.result)
            }
            is ActionResult.ShowUserState -> {
                // Sync is queued only for a successful result with exactly one conversation; zero
                // or several conversations queue nothing, and no events are emitted.
                val singleConversation = actionResult.user.conversations.size == 1
                val actions = if (actionResult.result is Result.Success && singleConversation) {
                    listOf(Action2.Sync)
                } else {
                    emptyList()
                }
                EffectOutcome.Complete(actions = actions, result = actionResult.result)
            }
            is ActionResult.MessageEvent -> {
                val conversationResult = actionResult.result
                // A refresh of the returned conversation happens only when the result succeeded
                // and the processor asked for a refresh.
                val actions = if (conversationResult is Result.Success && actionResult.shouldRefresh) {
                    listOf(Action2.RefreshConversation(conversationResult.value.id))
                } else {
                    emptyList()
                }
                EffectOutcome.Complete(events = effects, actions = actions, result = actionResult.result)
            }
            is ActionResult.ShowIdle -> EffectOutcome.Complete(events = effects, result = actionResult.result)
            is ActionResult.NetworkConnectionStatusUpdate -> {
                // On CONNECTED, the caller receives the result of the chained Sync; any other
                // status ends the chain with no events, because effects is empty for this type.
                if (actionResult.connectionStatus == ConnectionStatus.CONNECTED) {
                    EffectOutcome.Continue(events = effects, nextAction = Action2.Sync)
                } else {
                    EffectOutcome.Complete(events = effects)
                }
            }
            is ActionResult.RealtimeConnectionStatusUpdate -> {
                // Only CONNECTED_REALTIME chains RealtimeConnected; every other status completes.
                if (actionResult.connectionStatus == ConnectionStatus.CONNECTED_REALTIME) {
                    EffectOutcome.Continue(events = effects, nextAction = Action2.RealtimeConnected)
                } else {
                    EffectOutcome.Complete(events = effects)
                }
            }
            is ActionResult.ShowReadMarkers -> {
                val message = actionResult.message
                val conversationId = actionResult.conversationId
                // With metadata, SendMessage is launched in its own coroutine while UpdateMetadata
                // is chained, so the caller's result comes from the metadata update; without
                // metadata the send itself is chained.
                if (actionResult.withMetadata) {
                    EffectOutcome.Continue(
                        events = effects,
                        actions = listOf(Action2.SendMessage(message, conversationId)),
                        nextAction = Action2.UpdateMetadata(actionResult.metadata, conversationId)
                    )
                } else {
                    EffectOutcome.Continue(events = effects, nextAction = Action2.SendMessage(message, conversationId))
                }
            }
            is ActionResult.ShowConversations -> EffectOutcome.Complete(events = effects, result = actionResult.result)
            is ActionResult.ConversationErrorPayload -> EffectOutcome.Continue(
                events = effects,
                nextAction = Action2.Update(actionResult.value)
            )
            is ActionResult.ConversationTextHolder -> EffectOutcome.Complete(events = effects)
            is ActionResult.RefreshRequested -> EffectOutcome.Complete(
                events = effects,
                result = Result.Success(actionResult.value)
            )
            is ActionResult.ShowPostbacks -> EffectOutcome.Complete(events = effects, result = actionResult.result)
            is ActionResult.ShowSnapshot -> EffectOutcome.Complete(
                events = effects,
                result = Result.Success(actionResult.value)
            )
            is ActionResult.ShowSummary -> EffectOutcome.Complete(events = effects, result = actionResult.result)
            is ActionResult.ShowTyping -> EffectOutcome.Complete(
                events = effects,
                actions = emptyList(),
                result = actionResult.result
            )
            is ActionResult.LoadRequested -> EffectOutcome.Complete(actions = listOf(Action2.Load(actionResult.value)))
            is ActionResult.ShowConnection -> EffectOutcome.Complete(events = effects, result = actionResult.result)
            is ActionResult.ShowStatus -> EffectOutcome.Complete(events = effects, result = actionResult.result)
            is ActionResult.ShowHelp -> EffectOutcome.Complete(events = effects, result = actionResult.result)
            is ActionResult.ShowOverview -> EffectOutcome.Complete(result = actionResult.result)
            is ActionResult.ShowSettings -> EffectOutcome.Complete(events = effects, result = actionResult.result)
            is ActionResult.ShowPages -> EffectOutcome.Complete(
                events = effects,
                actions = listOf(Action2.RefreshConversation(actionResult.conversationId))
            )
            is ActionResult.ShowRecord -> EffectOutcome.Complete(events = effects, result = actionResult.result)
            else -> EffectOutcome.Complete(events = effects)
        }

        // Done before events and actions are handled, so the launched actions and any chained
        // nextAction already run under the new access level.
        outcome.newAccessLevel?.let { newAccessLevel ->
            accessLevel = newAccessLevel
        }

        // Connection changes are split off first so that they are filtered against the stored
        // status; listeners therefore see them before the remaining events.
        handleConnectionChanges(
            outcome.events.filterIsInstanceTo<ConnectionChanged, ArrayList<ConnectionChanged>>(ArrayList())
        )

        // Listener callbacks always run on the main dispatcher, in the order the events were
        // produced.
        withContext(Dispatchers.Main) {
            notifyListeners(outcome.events.filter { it !is ConnectionChanged })
        }

        // Each follow-up action runs in its own coroutine in the store's scope; its result is
        // discarded, and it may run concurrently with the chained dispatch below.
        outcome.actions.forEach { nextAction ->
            coroutineScope.launch { dispatch<Any?>(nextAction) }
        }

        // The cast is unchecked, so the caller's T must match the result type of the final outcome
        // in the chain; each Continue adds one more nested dispatch.
        return when (outcome) {
            is EffectOutcome.Continue -> dispatch(outcome.nextAction)
            is EffectOutcome.Complete -> outcome.result as Result<T>
        }
    }

    /**
     * Delivers every event to every listener, event by event, in queue order; callers in this
     * class always invoke it on the main dispatcher.
     */
    fun notifyListeners(events: List<lanrenor.ConversationKitEvent>) {
        events.forEach { event ->
            val iterator = listeners.iterator()
            while (iterator.hasNext()) {
                iterator.next().onEvent(event)
            }
        }
    }

    // Notifies listeners of the statuses that differ from the current one, then records every status.
    suspend fun handleConnectionChanges(events: ArrayList<ConnectionChanged>) {
        // Each event is compared with the status held before this batch. Example: with the state
        // DISCONNECTED and events [CONNECTED, CONNECTED], both events are notified, because the
        // state is not updated until after the loop. An empty list notifies nothing and leaves the
        // state unchanged.
        val statusChanged = events.mapNotNull { event ->
            return@mapNotNull if (event.connectionStatus == mutableState.value) {
                null
            } else {
                event
            }
        }

        withContext(Dispatchers.Main) {
            notifyListeners(statusChanged)
        }

        // The state ends at the last event's status; StateFlow collectors may see only that final
        // value, since intermediate updates can be conflated.
        events.forEach { event -> mutableState.update { event.connectionStatus } }
    }
}
