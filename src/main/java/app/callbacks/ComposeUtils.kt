/*
 * Provides two composable text-field wrappers that resolve omitted arguments and then call the
 * shared IndicatorItemMapper.textField. Each one opens a restart group and builds change words
 * from changed, changed1 and the composer's own comparisons. It then either skips the group, or
 * applies the defaults flagged in defaults and calls the text field. TextFieldCore passes the
 * caller's TextFieldValue through, wrapping onValueChange in a remembered dispatcher.
 * TextFieldWithLabel takes a String, keeps selection and composition in remembered state and syncs
 * that state through a recorded side effect. Both end by registering a restart block that carries
 * the resolved values.
 */
package app.callbacks

import app.login.DeferredAction
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.auth.mfa.TextHelpers
import androidx.compose.foundation.interaction.InteractionSource
import lambdas.ResultCallback
import androidx.compose.runtime.Composer
import runtime.Effects
import androidx.compose.runtime.snapshots.SnapshotMutableState
import runtime.SnapshotStateKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

@Suppress("UNCHECKED_CAST")
object ComposeUtils {

    init {
        val size = 40f
        TextHelpers.packFloatsRaw(size, size)
    }

    /**
     * Takes a full TextFieldValue. In changed, each argument owns a slot covering value through
     * maxLines; in changed1, the slots cover minLines through decorationBox. Each set bit in
     * defaults marks an omitted argument that is resolved here. composer must be non-null, because
     * the !! throws otherwise.
     */
    @JvmStatic
    fun TextFieldCore(
        value: TextFieldValue,
        onValueChange: Function1<Any?, Any?>,
        modifier: Modifier?,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyle?,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        visualTransformation: VisualTransformation?,
        onTextLayout: Function1<Any?, Any?>?,
        interactionSource: InteractionSource?,
        cursorBrush: Brush?,
        decorationBox: ResultCallback?,
        composer: Composer?,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        // The defaultable arguments are copied into vars so the resolved values, not the raw ones,
        // reach both textField and the restart block at the end.
        var enabledValue = enabled
        var readOnlyValue = readOnly
        var maxLinesValue = maxLines
        var minLinesValue = minLines
        var actions = keyboardActions
        // startRestartGroup is matched by the endRestartGroup call at the end on every path
        // through this function.
        val composerImpl = composer!!.startRestartGroup(-971111025)

        // Record which arguments changed since the last composition.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(value)) 4 else 2) or changed
        } else {
            changed
        }
        // When the caller left a slot zero, the composer compares the argument and sets the slot's
        // higher bit for changed or its lower bit for same. For example, with changed = 0 and a
        // new onValueChange instance, 32 is OR'd in; the same instance gives 16.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onValueChange)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
        }
        val enabledDefault = defaults and 8
        // A defaulted argument gets both bits of its slot (here 0xc00) and is not compared,
        // because its value is resolved later.
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(enabledValue)) 2048 else 1024)
        }
        val readOnlyDefault = defaults and 0x10
        if (readOnlyDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(readOnlyValue)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.changed(textStyle)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.changed(keyboardOptions)) 1048576 else 524288)
        }
        val keyboardActionsDefault = defaults and 0x80
        if (keyboardActionsDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.changed(keyboardActions)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composerImpl.changed(singleLine)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            // maxLines is compared only when it was passed explicitly. A defaulted maxLines always
            // records 268435456 (same), because its value is recomputed from singleLine below.
            dirty = dirty or (if ((defaults and 0x200) == 0 && composerImpl.changed(maxLinesValue)) 536870912 else 268435456)
        }
        val minLinesDefault = defaults and 0x400
        // minLines opens the second word, so its slot starts again at the low bits; 6 fills that
        // slot when minLines is defaulted.
        var dirty1 = if (minLinesDefault != 0) {
            changed1 or 6
        } else if ((changed1 and 6) == 0) {
            changed1 or (if (composerImpl.changed(minLinesValue)) 4 else 2)
        } else {
            changed1
        }
        val visualTransformationDefault = defaults and 0x800
        if (visualTransformationDefault != 0) {
            dirty1 = dirty1 or 0x30
        } else if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changed(visualTransformation)) 32 else 16)
        }
        val onTextLayoutDefault = defaults and 0x1000
        if (onTextLayoutDefault != 0) {
            dirty1 = dirty1 or 0x180
        } else if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changedInstance(onTextLayout)) 256 else 128)
        }
        val interactionSourceDefault = defaults and 0x2000
        if (interactionSourceDefault != 0) {
            dirty1 = dirty1 or 0xc00
        } else if ((changed1 and 0xc00) == 0) {
            // Same scheme as the other slots with the test written inverted: unchanged gives 1024
            // and changed gives 2048.
            dirty1 = dirty1 or (if (!composerImpl.changed(interactionSource)) 1024 else 2048)
        }
        val cursorBrushDefault = defaults and 0x4000
        if (cursorBrushDefault != 0) {
            dirty1 = dirty1 or 0x6000
        } else if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if (!composerImpl.changed(cursorBrush)) 8192 else 16384)
        }
        if ((changed1 and 0x30000) == 0) {
            // decorationBox is compared by instance, as are onValueChange and onTextLayout.
            dirty1 = dirty1 or (if (composerImpl.changedInstance(decorationBox)) 131072 else 65536)
        }

        val currentVisualTransformation: VisualTransformation?
        val currentInteractionSource: InteractionSource?
        val currentOnTextLayout: Function1<Any?, Any?>?
        val currentCursorBrush: Brush?
        if (((dirty and 0x12492493) != 306783378 || (dirty1 and 0x12493) != 74898 || !composerImpl.skipping)) {
            // Default resolution is bracketed by startDefaults and endDefaults, and both calls run
            // on each path through this branch.
            composerImpl.startDefaults()
            val empty = Composer.Defaults.EMPTY
            // When bit 0 of changed is set and the composer reports that its defaults are still
            // valid, no defaults are computed. Every argument is then used exactly as passed,
            // including those flagged in defaults.
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 0x200) != 0) {
                    currentVisualTransformation = visualTransformation
                    currentOnTextLayout = onTextLayout
                    // Clears the maxLines slot bits (0x70000000) when maxLines was defaulted, so
                    // that slot carries no comparison result forward.
                    dirty = dirty and 0x8fffffff.toInt()
                    currentInteractionSource = interactionSource
                } else {
                    currentVisualTransformation = visualTransformation
                    currentOnTextLayout = onTextLayout
                    currentInteractionSource = interactionSource
                }
                currentCursorBrush = cursorBrush
            } else {
                if (enabledDefault != 0) {
                    enabledValue = true
                }
                if (readOnlyDefault != 0) {
                    readOnlyValue = false
                }
                if (keyboardActionsDefault != 0) {
                    actions = KeyboardActions.DEFAULT
                }
                if ((defaults and 0x200) != 0) {
                    // For example, singleLine = true gives 1, and false gives Int.MAX_VALUE, which
                    // means no upper bound.
                    maxLinesValue = if (singleLine) 1 else Int.MAX_VALUE
                    dirty = dirty and 0x8fffffff.toInt()
                }
                minLinesValue = if (minLinesDefault != 0) 1 else minLinesValue
                currentVisualTransformation = if (visualTransformationDefault != 0) VisualTransformation.Defaults.NONE else visualTransformation
                if (onTextLayoutDefault != 0) {
                    // The default onTextLayout is created once and stored in the slot table, so
                    // later compositions receive the same instance instead of a new one.
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = ComposeUtils7(0)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    currentOnTextLayout = remembered as Function1<Any?, Any?>
                } else {
                    currentOnTextLayout = onTextLayout
                }
                currentInteractionSource = if (interactionSourceDefault != 0) null else interactionSource
                if (cursorBrushDefault != 0) {
                    // The default cursor brush is built from Color.DEFAULT again on each pass that
                    // resolves defaults.
                    currentCursorBrush = Brush(Color.DEFAULT)
                } else {
                    currentCursorBrush = cursorBrush
                }
            }
            composerImpl.endDefaults()
            // keyboardOptions is nullable in the signature but required here, since the !! throws
            // on null; the IME options depend on singleLine.
            val imeOptions = keyboardOptions!!.toImeOptions(singleLine)
            val softWrap = !singleLine
            // singleLine forces both line limits to 1 and turns soft wrap off, overriding the
            // passed limits; for example, singleLine = true with maxLines = 5 still yields 1.
            val effectiveMinLines = if (singleLine) 1 else minLinesValue
            val effectiveMaxLines = if (singleLine) 1 else maxLinesValue
            // The dispatcher is rebuilt when the value slot reads changed (dirty and 0xe equals 4)
            // or the onValueChange slot reads changed (dirty and 0x70 equals 32). Otherwise the
            // remembered dispatcher is reused, so textField keeps a stable callback.
            val callbackChanged = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x70) != 32) 0 else 1)
            var remembered = composerImpl.rememberedValue()
            if (callbackChanged != 0 || remembered === empty) {
                // ValueChangeDispatcher captures both the current value and onValueChange, so a
                // change to either one must replace it.
                remembered = ValueChangeDispatcher(0, value, onValueChange)
                composerImpl.updateRememberedValue(remembered)
            }
            val onValueChangeWrapper = remembered as Function1<Any?, Any?>
            // dirty1 is shifted left by 9 so its slots line up with textField's expected
            // positions. The two masked words below then regroup slots from dirty and dirty1 into
            // textField's parameter order.
            val shifted = dirty1 shl 9
            IndicatorItemMapper.textField(
                value, onValueChangeWrapper, modifier, textStyle, currentVisualTransformation, currentOnTextLayout,
                currentInteractionSource, currentCursorBrush, softWrap, effectiveMaxLines, effectiveMinLines, imeOptions,
                actions, enabledValue, readOnlyValue, decorationBox, composerImpl,
                (dirty and 0x38e) or ((dirty shr 6) and 0x1c00) or (shifted and 0xe000) or (shifted and 0x70000) or
                    (shifted and 0x380000) or (shifted and 0x1c00000),
                (dirty and 0x1c00) or ((dirty shr 15) and 0x380) or (dirty and 0xe000) or (dirty1 and 0x70000)
            )
        } else {
            composerImpl.skipToGroupEnd()
            currentInteractionSource = interactionSource
            currentCursorBrush = cursorBrush
            currentVisualTransformation = visualTransformation
            currentOnTextLayout = onTextLayout
        }
        // endRestartGroup returns null when nothing read in this group can trigger recomposition.
        // Otherwise the update block lets the composer re-run this function on its own.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart block captures the resolved values but the original changed, changed1
            // and defaults words, so a restart sees the same default bits again.
            scope.updateBlock = TextFieldCoreRestart(
                value, onValueChange, modifier, enabledValue, readOnlyValue, textStyle, keyboardOptions, actions,
                singleLine, maxLinesValue, minLinesValue, currentVisualTransformation, currentOnTextLayout,
                currentInteractionSource, currentCursorBrush, decorationBox, changed, changed1, defaults
            )
        }
    }

    /**
     * Uses the same parameter and slot scheme as TextFieldCore, but value is a plain String and
     * the last slot holds label. The text field's own TextFieldValue, with its selection and
     * composition, lives in remembered state across compositions.
     */
    @JvmStatic
    fun TextFieldWithLabel(
        value: String,
        onValueChange: Function1<Any?, Any?>,
        modifier: Modifier?,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyle?,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        visualTransformation: VisualTransformation?,
        onTextLayout: Function1<Any?, Any?>?,
        interactionSource: InteractionSource?,
        cursorBrush: Brush?,
        label: ComposableLambda?,
        composer: Composer?,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        var enabledValue = enabled
        var readOnlyValue = readOnly
        var maxLinesValue = maxLines
        var minLinesValue = minLines
        var actions = keyboardActions
        val composerImpl = composer!!.startRestartGroup(2026950908)

        // Record which arguments changed since the last composition.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changed(value)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onValueChange)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
        }
        val enabledDefault = defaults and 8
        if (enabledDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(enabledValue)) 2048 else 1024)
        }
        val readOnlyDefault = defaults and 0x10
        if (readOnlyDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(readOnlyValue)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.changed(textStyle)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composerImpl.changed(keyboardOptions)) 1048576 else 524288)
        }
        val keyboardActionsDefault = 0x80 and defaults
        if (keyboardActionsDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composerImpl.changed(keyboardActions)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composerImpl.changed(singleLine)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if ((defaults and 0x200) == 0 && composerImpl.changed(maxLinesValue)) 536870912 else 268435456)
        }
        val minLinesDefault = defaults and 0x400
        var dirty1 = if (minLinesDefault != 0) {
            changed1 or 6
        } else if ((changed1 and 6) == 0) {
            changed1 or (if (composerImpl.changed(minLinesValue)) 4 else 2)
        } else {
            changed1
        }
        val visualTransformationDefault = defaults and 0x800
        if (visualTransformationDefault != 0) {
            dirty1 = dirty1 or 0x30
        } else if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changed(visualTransformation)) 32 else 16)
        }
        // The onTextLayout slot is marked static when defaulted, and compared otherwise.
        val onTextLayoutDefault = defaults and 0x1000
        // dirty2 continues from dirty1, and the remaining second-word slots accumulate in it.
        var dirty2 = dirty1
        if (onTextLayoutDefault != 0) {
            dirty2 = dirty2 or 0x180
        } else if ((changed1 and 0x180) == 0) {
            dirty2 = dirty2 or (if (composerImpl.changedInstance(onTextLayout)) 256 else 128)
        }
        val interactionSourceDefault = defaults and 0x2000
        if (interactionSourceDefault != 0) {
            // The interaction-source default marks its own slot (0xc00) as static.
            dirty2 = dirty2 or 0xc00
        } else if ((changed1 and 0xc00) == 0) {
            dirty2 = dirty2 or (if (composerImpl.changed(interactionSource)) 2048 else 1024)
        }
        val cursorBrushDefault = defaults and 0x4000
        if (cursorBrushDefault != 0) {
            dirty2 = dirty2 or 0x6000
        } else if ((changed1 and 0x6000) == 0) {
            dirty2 = dirty2 or (if (composerImpl.changed(cursorBrush)) 16384 else 8192)
        }
        if ((changed1 and 0x30000) == 0) {
            dirty2 = dirty2 or (if (composerImpl.changedInstance(label)) 131072 else 65536)
        }

        val currentVisualTransformation: VisualTransformation?
        val currentOnTextLayout: Function1<Any?, Any?>?
        val currentInteractionSource: InteractionSource?
        val currentCursorBrush: Brush?
        if (((dirty and 0x12492493) != 306783378 || (0x12493 and dirty2) != 74898 || !composerImpl.skipping)) {
            composerImpl.startDefaults()
            val empty = Composer.Defaults.EMPTY
            if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd()
                if ((defaults and 0x200) != 0) {
                    dirty = dirty and 0x8fffffff.toInt()
                }
                currentVisualTransformation = visualTransformation
                currentOnTextLayout = onTextLayout
                currentInteractionSource = interactionSource
                currentCursorBrush = cursorBrush
            } else {
                if (enabledDefault != 0) {
                    enabledValue = true
                }
                readOnlyValue = if (readOnlyDefault != 0) false else readOnlyValue
                if (keyboardActionsDefault != 0) {
                    actions = KeyboardActions.DEFAULT
                }
                if ((defaults and 0x200) != 0) {
                    if (singleLine) {
                        maxLinesValue = 1
                    } else {
                        maxLinesValue = Int.MAX_VALUE
                    }
                    dirty = dirty and 0x8fffffff.toInt()
                }
                if (minLinesDefault != 0) {
                    minLinesValue = 1
                }
                currentVisualTransformation = if (visualTransformationDefault != 0) VisualTransformation.Defaults.NONE else visualTransformation
                if (onTextLayoutDefault != 0) {
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = ComposeUtils8(0)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    currentOnTextLayout = remembered as Function1<Any?, Any?>
                } else {
                    currentOnTextLayout = onTextLayout
                }
                if (interactionSourceDefault != 0) {
                    currentInteractionSource = null
                } else {
                    currentInteractionSource = interactionSource
                }
                if (cursorBrushDefault != 0) {
                    currentCursorBrush = Brush(Color.DEFAULT)
                } else {
                    currentCursorBrush = cursorBrush
                }
            }
            composerImpl.endDefaults()

            // This state is created once, from the first String seen, and is not recreated when
            // value changes. Only its selection and composition are read back from it below.
            var rememberedState = composerImpl.rememberedValue()
            if (rememberedState === empty) {
                rememberedState = SnapshotStateKt.mutableStateOf(TextFieldValue(value, 0L, 6))
                composerImpl.updateRememberedValue(rememberedState)
            }
            val textFieldValueState = rememberedState as SnapshotMutableState
            val stateValue = textFieldValueState.value as TextFieldValue
            val selection = stateValue.selection
            // The text always comes from the current value argument, while selection and
            // composition come from the stored state. For example, if value goes from "ab" to
            // "abc" with the stored cursor at 2, the field shows "abc" with the cursor still at 2.
            val textFieldValue = TextFieldValue(AnnotatedString(value), selection, stateValue.composition)
            // textFieldValue is compared as a whole, so any difference in text, selection or
            // composition rebuilds the deferred action.
            val textFieldValueChanged = composerImpl.changed(textFieldValue)
            var rememberedAction = composerImpl.rememberedValue()
            if (textFieldValueChanged || rememberedAction === empty) {
                rememberedAction = DeferredAction(2, textFieldValue, textFieldValueState)
                composerImpl.updateRememberedValue(rememberedAction)
            }
            val syncAction = rememberedAction as Function0<Any?>
            val effectScope = Effects.defaultScope
            // recordSideEffect queues the action to run after this composition is applied, never
            // during composition itself.
            composerImpl.recordSideEffect(syncAction)

            // textState is recreated from value only when the value slot reads changed, or on
            // first composition.
            val textChanged = if ((dirty and 0xe) == 4) 1 else 0
            var rememberedText = composerImpl.rememberedValue()
            if (textChanged != 0 || rememberedText === empty) {
                rememberedText = SnapshotStateKt.mutableStateOf(value)
                composerImpl.updateRememberedValue(rememberedText)
            }
            val textState = rememberedText as SnapshotMutableState
            val imeOptions = keyboardOptions!!.toImeOptions(singleLine)
            val softWrap = !singleLine
            val effectiveMinLines = if (singleLine) 1 else minLinesValue
            val effectiveMaxLines = if (singleLine) 1 else maxLinesValue
            // changed(textState) reports true whenever textState was just replaced. So either a
            // new text state or a new onValueChange rebuilds the callback that receives edits.
            val callbackChanged = composerImpl.changed(textState) or ((dirty and 0x70) == 32)
            var rememberedCallback = composerImpl.rememberedValue()
            if (callbackChanged || rememberedCallback === empty) {
                // ComposeUtils9 holds onValueChange and both states, which is why it must be
                // rebuilt whenever any of them is replaced.
                rememberedCallback = ComposeUtils9(onValueChange, textFieldValueState, textState, 0)
                composerImpl.updateRememberedValue(rememberedCallback)
            }
            val onTextFieldValueChange = rememberedCallback as Function1<Any?, Any?>
            val shifted = dirty2 shl 9
            IndicatorItemMapper.textField(
                textFieldValue, onTextFieldValueChange, modifier, textStyle, currentVisualTransformation,
                currentOnTextLayout, currentInteractionSource, currentCursorBrush, softWrap, effectiveMaxLines,
                effectiveMinLines, imeOptions, actions, enabledValue, readOnlyValue, label, composerImpl,
                (dirty and 0x380) or ((dirty shr 6) and 0x1c00) or (shifted and 0xe000) or (shifted and 0x70000) or
                    (0x380000 and shifted) or (shifted and 0x1c00000),
                ((dirty shr 15) and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000) or (dirty2 and 0x70000)
            )
        } else {
            composerImpl.skipToGroupEnd()
            currentVisualTransformation = visualTransformation
            currentOnTextLayout = onTextLayout
            currentCursorBrush = cursorBrush
            currentInteractionSource = interactionSource
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // The restart block captures the caller's original String, not the TextFieldValue
            // built above.
            scope.updateBlock = TextFieldWithLabelRestart(
                value, onValueChange, modifier, enabledValue, readOnlyValue, textStyle, keyboardOptions, actions,
                singleLine, maxLinesValue, minLinesValue, currentVisualTransformation, currentOnTextLayout,
                currentInteractionSource, currentCursorBrush, label, changed, changed1, defaults
            )
        }
    }
}
