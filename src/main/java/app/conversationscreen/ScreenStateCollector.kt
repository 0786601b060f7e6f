package app.conversationscreen

import kotlinx.coroutines.flow.FlowCollector

/**
 * Der Render-Collector, der jeden neuen [ConversationScreenState] an den Renderer des [coordinator] weiterreicht
 */
internal class ScreenStateCollector<T>(private val coordinator: ConversationScreenCoordinator, private val viewModel: ConversationScreenViewModel) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val state = value as ConversationScreenState
        // post only queues rendering on the renderer, so emit returns before the state is drawn.
        coordinator.renderer.post { coordinator.render(state, viewModel) }
    }
}
