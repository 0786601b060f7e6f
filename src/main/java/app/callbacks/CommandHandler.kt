package app.callbacks

import app.editor.EditorState
import app.editor.TextFieldOptions
import app.input.EditorItem
import app.input.PrefixItem
import app.input.TextFieldFactory
import app.input.TextFieldValue

class CommandHandler(
    val host: ScreenStateHolder,
    val state: EditorState,
    val snapshot: TextFieldValue,
    val multiline: Boolean,
    val enabled: Boolean,
    val options: TextFieldOptions,
    val factory: TextFieldFactory,
    val listener: ReviewSectionBinding?,
    val context: CountHolder,
    val sink: (TextFieldValue) -> Unit,
    val maxItems: Int,
) {
    val callbackDefaults = ObjectHolder.emptyObject

    // Builds a new value from a copy of the items with a prefix item in front and hands it to the sink.
    fun prependAndDispatch(items: List<EditorItem>) {
        val editor = host.cameraState
        val commands = items.toMutableList()
        commands.add(0, PrefixItem())
        val value = editor.build(commands)
        sink(value)
    }
}
