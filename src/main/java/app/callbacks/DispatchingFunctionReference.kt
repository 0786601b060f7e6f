/*
 * Handles single-argument callbacks by choosing one of three behaviors from `selector`, always
 * acting on the receiver bound into the function reference. Selector 0 handles a hardware key
 * event for a text field and returns whether it was consumed. A printable key press, including one
 * combined with a pending dead-key accent, becomes a text commit. Any other key-down goes through
 * modifier-aware tables that pick a `KeyCommand`, which then runs against a prepared selection.
 * Selector 1 writes a new string into a view model's state flow through a compare-and-set retry
 * loop, and every other selector passes a result event to a handler and returns its answer.
 */
package app.callbacks

import android.view.KeyCharacterMap
import events.ResultEvent
import forms.FormViewModel
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import key.KeyEventHolder
import key.KeyEvents
import key.KeyValues
import key.Keys
import kotlin.jvm.internal.Ref
import results.ResultHandler
import selection.BasePreparedSelection
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.TextRange

/**
 * Function reference that calls one of several bound member functions, chosen by [selector].
 */
class DispatchingFunctionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val selector: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * The bound receiver and the argument must have the types the chosen branch casts to, or the
     * cast throws `ClassCastException` before any work is done.
     */
    override fun invoke(o: Any?): Any? {
        when (selector) {
            0 -> {
                val keyEvent = (o as KeyEventHolder).nativeKeyEvent
                val receiver = this.receiver as TextFieldKeyOperator
                // Starts as consumed and is cleared only on the paths below that find nothing to
                // do.
                var handled = true
                val commitCommand: CommitTextCommand?
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    val combiner = receiver.deadKeyCombiner
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((0x80000000.toInt() and unicodeChar) != 0) {
                        // Dead key: keep the accent until the next key arrives
                        combiner.deadKeyCode = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        // A pending accent is always used up by the very next printable press,
                        // whether or not the two combine.
                        val deadKeyCode = combiner.deadKeyCode
                        if (deadKeyCode != null) {
                            combiner.deadKeyCode = null
                            // `getDeadChar` returns 0 when the accent and the character have no
                            // combined form. In that case the plain character is committed and the
                            // accent is dropped; for example, an accent followed by a letter it
                            // cannot combine with commits just that letter.
                            val deadChar = KeyCharacterMap.getDeadChar(deadKeyCode, unicodeChar)
                            val combined: Int? = if (deadChar == 0) null else deadChar
                            codePoint = combined ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    if (codePoint != null) {
                        // `appendCodePoint` writes a supplementary character as a surrogate pair,
                        // so the committed text may be two chars long. A new cursor position of 1
                        // puts the caret right after the inserted text.
                        val text = StringBuilder().appendCodePoint(codePoint).toString()
                        commitCommand = CommitTextCommand(text, 1)
                    } else {
                        commitCommand = null
                    }
                } else {
                    commitCommand = null
                }
                val selectionState = receiver.preparedSelectionState
                val editable = receiver.editable
                if (commitCommand != null) {
                    // In a non-editable field a printable key is reported as not consumed, so the
                    // event can be handled elsewhere.
                    if (editable) {
                        receiver.apply(listOf(commitCommand))
                        // Resets the selection state's `cachedX` after the insertion changes the
                        // text.
                        selectionState.cachedX = null
                    } else {
                        handled = false
                    }
                } else if (KeyEvents.type(keyEvent) == 2) {
                    // Key down: map the key combination to a command
                    var command: KeyCommand? = null
                    // The tables are tried in a fixed order, and each later stage runs only while
                    // `command` is still null: Shift+Alt arrows, then Alt arrows, then the
                    // Shift+Ctrl, Ctrl, Shift and Alt tables, then the general table. For example,
                    // Alt+Backspace finds nothing in the Alt arrow table and then reaches
                    // `DELETE_FROM_LINE_START` in the second Alt table.
                    if (keyEvent.isShiftPressed && keyEvent.isAltPressed) {
                        val key = Keys.fromKeyCode(keyEvent.keyCode)
                        command = when {
                            KeyValues.same(key, MappedKeys.DirectionLeft) -> KeyCommand.SELECT_LINE_LEFT
                            KeyValues.same(key, MappedKeys.DirectionRight) -> KeyCommand.SELECT_LINE_RIGHT
                            KeyValues.same(key, MappedKeys.DirectionUp) -> KeyCommand.SELECT_HOME
                            KeyValues.same(key, MappedKeys.DirectionDown) -> KeyCommand.SELECT_END
                            else -> null
                        }
                    } else if (keyEvent.isAltPressed) {
                        val key = Keys.fromKeyCode(keyEvent.keyCode)
                        command = when {
                            KeyValues.same(key, MappedKeys.DirectionLeft) -> KeyCommand.LINE_LEFT
                            KeyValues.same(key, MappedKeys.DirectionRight) -> KeyCommand.LINE_RIGHT
                            KeyValues.same(key, MappedKeys.DirectionUp) -> KeyCommand.HOME
                            KeyValues.same(key, MappedKeys.DirectionDown) -> KeyCommand.END
                            else -> null
                        }
                    }
                    if (command == null) {
                        if (keyEvent.isShiftPressed && keyEvent.isCtrlPressed) {
                            val key = Keys.fromKeyCode(keyEvent.keyCode)
                            command = when {
                                KeyValues.same(key, MappedKeys.DirectionLeft) -> KeyCommand.SELECT_LEFT_WORD
                                KeyValues.same(key, MappedKeys.DirectionRight) -> KeyCommand.SELECT_RIGHT_WORD
                                KeyValues.same(key, MappedKeys.DirectionUp) -> KeyCommand.SELECT_PREV_PARAGRAPH
                                KeyValues.same(key, MappedKeys.DirectionDown) -> KeyCommand.SELECT_NEXT_PARAGRAPH
                                else -> null
                            }
                        } else if (keyEvent.isCtrlPressed) {
                            val key = Keys.fromKeyCode(keyEvent.keyCode)
                            command = when {
                                KeyValues.same(key, MappedKeys.DirectionLeft) -> KeyCommand.LEFT_WORD
                                KeyValues.same(key, MappedKeys.DirectionRight) -> KeyCommand.RIGHT_WORD
                                KeyValues.same(key, MappedKeys.DirectionUp) -> KeyCommand.PREV_PARAGRAPH
                                KeyValues.same(key, MappedKeys.DirectionDown) -> KeyCommand.NEXT_PARAGRAPH
                                // Ctrl+H deletes the previous character, the same as plain
                                // Backspace does in the general table.
                                KeyValues.same(key, MappedKeys.H) -> KeyCommand.DELETE_PREV_CHAR
                                KeyValues.same(key, MappedKeys.Delete) -> KeyCommand.DELETE_NEXT_WORD
                                KeyValues.same(key, MappedKeys.Backspace) -> KeyCommand.DELETE_PREV_WORD
                                KeyValues.same(key, MappedKeys.Backslash) -> KeyCommand.DESELECT
                                else -> null
                            }
                        } else if (keyEvent.isShiftPressed) {
                            val key = Keys.fromKeyCode(keyEvent.keyCode)
                            command = when {
                                // Shift+Home and Shift+End are matched here, so the identical
                                // entries in the general Shift table are never reached for these
                                // keys.
                                KeyValues.same(key, MappedKeys.MoveHome) -> KeyCommand.SELECT_LINE_START
                                KeyValues.same(key, MappedKeys.MoveEnd) -> KeyCommand.SELECT_LINE_END
                                else -> null
                            }
                        } else if (keyEvent.isAltPressed) {
                            val key = Keys.fromKeyCode(keyEvent.keyCode)
                            command = when {
                                KeyValues.same(key, MappedKeys.Backspace) -> KeyCommand.DELETE_FROM_LINE_START
                                KeyValues.same(key, MappedKeys.Delete) -> KeyCommand.DELETE_TO_LINE_END
                                else -> null
                            }
                        }
                        if (command == null) {
                            // In this last stage Ctrl+Shift matches only Z, giving `REDO`, so
                            // Ctrl+Shift with any other key yields no command.
                            command = if (keyEvent.isCtrlPressed && keyEvent.isShiftPressed) {
                                if (KeyValues.same(Keys.fromKeyCode(keyEvent.keyCode), MappedKeys.Z)) {
                                    KeyCommand.REDO
                                } else {
                                    null
                                }
                            } else if (keyEvent.isCtrlPressed) {
                                // The Ctrl table reads the key through `KeyEvents.key(keyEvent)`,
                                // not `Keys.fromKeyCode`. Ctrl+Insert copies, while Shift+Insert
                                // below pastes.
                                val key = KeyEvents.key(keyEvent)
                                when {
                                    KeyValues.same(key, MappedKeys.C) || KeyValues.same(key, MappedKeys.Insert) -> KeyCommand.COPY
                                    KeyValues.same(key, MappedKeys.V) -> KeyCommand.PASTE
                                    KeyValues.same(key, MappedKeys.X) -> KeyCommand.CUT
                                    KeyValues.same(key, MappedKeys.A) -> KeyCommand.SELECT_ALL
                                    KeyValues.same(key, MappedKeys.Y) -> KeyCommand.REDO
                                    KeyValues.same(key, MappedKeys.Z) -> KeyCommand.UNDO
                                    else -> null
                                }
                            } else if (!keyEvent.isCtrlPressed) {
                                if (keyEvent.isShiftPressed) {
                                    val key = Keys.fromKeyCode(keyEvent.keyCode)
                                    when {
                                        KeyValues.same(key, MappedKeys.DirectionLeft) -> KeyCommand.SELECT_LEFT_CHAR
                                        KeyValues.same(key, MappedKeys.DirectionRight) -> KeyCommand.SELECT_RIGHT_CHAR
                                        KeyValues.same(key, MappedKeys.DirectionUp) -> KeyCommand.SELECT_UP
                                        KeyValues.same(key, MappedKeys.DirectionDown) -> KeyCommand.SELECT_DOWN
                                        KeyValues.same(key, MappedKeys.PageUp) -> KeyCommand.SELECT_PAGE_UP
                                        KeyValues.same(key, MappedKeys.PageDown) -> KeyCommand.SELECT_PAGE_DOWN
                                        KeyValues.same(key, MappedKeys.MoveHome) -> KeyCommand.SELECT_LINE_START
                                        KeyValues.same(key, MappedKeys.MoveEnd) -> KeyCommand.SELECT_LINE_END
                                        KeyValues.same(key, MappedKeys.Insert) -> KeyCommand.PASTE
                                        else -> null
                                    }
                                } else {
                                    val key = Keys.fromKeyCode(keyEvent.keyCode)
                                    when {
                                        // With no modifier pressed, for example, Left maps to
                                        // `LEFT_CHAR` and Enter or NumPad Enter maps to
                                        // `NEW_LINE`.
                                        KeyValues.same(key, MappedKeys.DirectionLeft) -> KeyCommand.LEFT_CHAR
                                        KeyValues.same(key, MappedKeys.DirectionRight) -> KeyCommand.RIGHT_CHAR
                                        KeyValues.same(key, MappedKeys.DirectionUp) -> KeyCommand.UP
                                        KeyValues.same(key, MappedKeys.DirectionDown) -> KeyCommand.DOWN
                                        KeyValues.same(key, MappedKeys.DirectionCenter) -> KeyCommand.CENTER
                                        KeyValues.same(key, MappedKeys.PageUp) -> KeyCommand.PAGE_UP
                                        KeyValues.same(key, MappedKeys.PageDown) -> KeyCommand.PAGE_DOWN
                                        KeyValues.same(key, MappedKeys.MoveHome) -> KeyCommand.LINE_START
                                        KeyValues.same(key, MappedKeys.MoveEnd) -> KeyCommand.LINE_END
                                        KeyValues.same(key, MappedKeys.Enter) || KeyValues.same(key, MappedKeys.NumPadEnter) -> KeyCommand.NEW_LINE
                                        KeyValues.same(key, MappedKeys.Backspace) -> KeyCommand.DELETE_PREV_CHAR
                                        KeyValues.same(key, MappedKeys.Delete) -> KeyCommand.DELETE_NEXT_CHAR
                                        KeyValues.same(key, MappedKeys.Paste) -> KeyCommand.PASTE
                                        KeyValues.same(key, MappedKeys.Cut) -> KeyCommand.CUT
                                        KeyValues.same(key, MappedKeys.Copy) -> KeyCommand.COPY
                                        KeyValues.same(key, MappedKeys.Tab) -> KeyCommand.TAB
                                        else -> null
                                    }
                                }
                            } else {
                                null
                            }
                        }
                    }
                    // A command that edits text is not run in a non-editable field and the event
                    // is reported as not consumed. Commands that don't edit text, such as moving
                    // or copying, still run there.
                    if (command != null && (!command.editsText || editable)) {
                        // The action gets this ref and may set it to false. Its final value
                        // becomes this method's result.
                        val handledRef = Ref.BooleanRef()
                        handledRef.element = true
                        val action = KeyCommandAction(command, receiver, handledRef, 0)
                        val layoutResult = receiver.state.layoutResult()
                        val value = receiver.value
                        val offsetMapping = receiver.offsetMapping
                        val preparedSelection: BasePreparedSelection =
                            TextFieldPreparedSelection(value, offsetMapping, layoutResult, selectionState)
                        action.invoke(preparedSelection)
                        // `onValueChange` is called only when the text or the selection actually
                        // changed. A command that leaves both as they were, such as moving the
                        // caret left when it is already at offset 0, sends no update.
                        if (!TextRange.equalsRange(preparedSelection.selection, value.selection) ||
                            preparedSelection.text != value.text
                        ) {
                            val selection = preparedSelection.selection
                            val newValue = TextFieldValue.copyWith(value, preparedSelection.text, selection, 4)
                            receiver.onValueChange.invoke(newValue)
                        }
                        val undoManager = receiver.undoManager
                        if (undoManager != null) {
                            // This flag is set after every command that runs, whether or not the
                            // value changed.
                            undoManager.forceNextSnapshot = true
                        }
                        handled = handledRef.element
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }
            1 -> {
                val newValue = o as String
                val receiver = this.receiver as FormViewModel
                // Retry until the state update is applied atomically
                do {
                    val stateFlow = receiver.state
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(
                        current,
                        FormViewModel.State.copyWith(
                            current as FormViewModel.State, null, null, FormViewModel.FieldValue(newValue, null), null, null, false,
                            null, null, 507
                        )
                    )
                )
                // This branch only updates state and has no result to return.
                return Unit
            }
            else -> {
                // This branch is taken for every selector other than 0 and 1.
                val event = o as ResultEvent
                return (this.receiver as ResultHandler).handle(event)
            }
        }
    }
}
