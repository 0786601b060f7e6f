package app.textselection.contextmenu

import app.conversationscreen.ConversationScreenCoordinator
import app.conversationscreen.ConversationScreenEvent

/** SwitchingThunk — Runs one of several actions on [pendingIntent], chosen by [branch]. */
class SwitchingThunk(
    val branch: Int,
    val pendingIntent: Any?
) : () -> Any? {

    /**
     * Each branch casts pendingIntent to the type it expects, so a branch paired with the wrong
     * object throws ClassCastException. Results vary by branch: Unit, Boolean, Float or an object.
     */
    override fun invoke(): Any? {
        return when (branch) {
            else -> {
                val coordinator = pendingIntent as ConversationScreenCoordinator
                coordinator.viewModel.onEvent(ConversationScreenEvent.NavigateBack)
                Unit
            }

        }
    }
}
