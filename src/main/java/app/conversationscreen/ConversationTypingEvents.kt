/*
 * Turns user typing start and stop signals into TypingEvent values sent over a channel, which
 * consumers read through typingEventsFlow. Sends are launched on the injected coroutineScope, so
 * dispatchUserTypingEvent itself never suspends. While typingJob is active, a TypingStop is sent
 * for the conversation when the process becomes invisible or when lifecycleScope ends. These
 * automatic stops only happen after subscribeTypingEventsToLifecycle has been called with the
 * conversation id.
 */
package app.conversationscreen

import androidx.lifecycle.LifecycleCoroutineScope
import lifecycle.ProcessLifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.conversationscreen.UserTypingEvent as ChatTypingEvent

/**
 * Schnittstelle zum Dispatchen von Tipp-Ereignissen
 */
internal class ConversationTypingEvents(private val processLifecycleEventObserver: ProcessLifecycleEventObserver, private val lifecycleScope: LifecycleCoroutineScope, private val coroutineScope: CoroutineScope) {

    /**
     * The channel has no buffer, so each launched send waits until the flow's collector takes the
     * event. Because the flow comes from receiveAsFlow, each event reaches only one collector.
     */
    private val typingEventsChannel = Channel<TypingEvent>()
    var typingJob: Job? = null
    val typingEventsFlow = typingEventsChannel.receiveAsFlow()

    /**
     * Prüft, ob ein TypingJob `typingJob` aktiv ist
     */
    private fun isTyping() = typingJob?.isActive == true

    /**
     * Methode, um Tastatureingaben zu signalisieren
     */
    fun dispatchUserTypingEvent(userTypingEvent: ChatTypingEvent) {
        coroutineScope.launch {
            when (userTypingEvent) {
                is ChatTypingEvent.TypingStart -> typingEventsChannel.send(TypingEvent.TypingStart(userTypingEvent.conversationId))
                is ChatTypingEvent.TypingStop -> typingEventsChannel.send(TypingEvent.TypingStop(userTypingEvent.conversationId))
            }
        }
        // Every start or stop cancels the pending typingJob, so isTyping returns false afterwards
        // and the automatic stops are not sent twice.
        typingJob?.cancel()
    }

    fun subscribeTypingEventsToLifecycle(conversationId: String) {
        lifecycleScope.launch {
            processLifecycleEventObserver.latestVisibility.collect { visibility ->
                if (!visibility && isTyping()) {
                    dispatchUserTypingEvent(ChatTypingEvent.TypingStop(conversationId))
                }
            }
        }
        lifecycleScope.launch {
            try {
                // Suspends until lifecycleScope is cancelled, so the finally block runs when the
                // lifecycle is destroyed.
                awaitCancellation()
            } finally {
                if (isTyping()) {
                    dispatchUserTypingEvent(ChatTypingEvent.TypingStop(conversationId))
                }
            }
        }
    }

    /**
     * Wartet 10 Sekunden und dispatcht danach, sofern der Scope noch aktiv ist, ein
     * `ChatTypingEvent.TypingStop`
     */
    internal suspend fun CoroutineScope.onTypingJob(conversationId: String) {
        delay(10_000)
        if (isActive) {
            dispatchUserTypingEvent(ChatTypingEvent.TypingStop(conversationId))
        }
    }
}
