/*
 * Builds a key-event modifier for a text field during composition. It remembers a selection state
 * and a counter across recompositions, and combines them with the constructor inputs in a new
 * CommandHandler on each call. It also remembers a key callback bound to that handler's process
 * method, and replaces the callback only when the handler differs from the last one. The composer
 * hands out remembered slots by position, so these reads must keep their order from call to call.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent

class KeyEventModifierFactory(
    val handler: ScreenStateHolder,
    val state: androidx.compose.foundation.text.selection.TextFieldSelectionManager,
    val config: androidx.compose.ui.text.input.TextFieldValue,
    val enabled: Boolean,
    val focusable: Boolean,
    val options: androidx.compose.ui.text.input.ImeOptions,
    val callbacks: ResizePropertyChangedCallback,
    val listener: ActionHandler,
    val flags: Int,
) : (Modifier, Composer, Int) -> Modifier {
    // Remembers a key handler for the current inputs and wraps it in a key-event modifier.
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(851809892)
        var rememberedHistory = composer.rememberedValue()
        // Empty marks a slot that has never been written, so the first composition creates the
        // state and later compositions reuse it.
        if (rememberedHistory === Composer.Empty) {
            rememberedHistory = androidx.compose.foundation.text.selection.TextPreparedSelectionState()
            composer.updateRememberedValue(rememberedHistory)
        }
        val inputHistory = rememberedHistory as androidx.compose.foundation.text.selection.TextPreparedSelectionState
        var rememberedCounter = composer.rememberedValue()
        if (rememberedCounter === Composer.Empty) {
            rememberedCounter = CountHolder()
            composer.updateRememberedValue(rememberedCounter)
        }
        val counter = rememberedCounter as CountHolder
        val commandHandler = CommandHandler(
            handler,
            state,
            config,
            enabled,
            focusable,
            inputHistory,
            options,
            callbacks,
            counter,
            listener,
            flags
        )
        // Stores the new handler and reports whether it differs from the one stored on the
        // previous call.
        val handlerChanged = composer.changed(commandHandler)
        var keyHandler = composer.rememberedValue()
        // The callback is rebuilt on the first composition or when the handler changes, so it
        // stays bound to a handler equal to the current one.
        if (handlerChanged || keyHandler === Composer.Empty) {
            val reference = KeyEventFunction(
                1,
                commandHandler,
                CommandHandler::class.java,
                "process",
                "process-ZmokQxo(Landroid/view/KeyEvent;)Z",
                0,
                0
            )
            composer.updateRememberedValue(reference)
            keyHandler = reference
        }
        @Suppress("UNCHECKED_CAST")
        val keyModifier = androidx.compose.ui.input.key.a_2.a(keyHandler as (KeyEvent) -> Boolean)
        composer.endReplaceGroup()
        return keyModifier
    }
}
