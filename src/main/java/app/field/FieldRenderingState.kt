/*
 * Bundles a form field's FormItemData with its callbacks and an Android input type, and gives each
 * field a typed value. Each subclass runs its own normalize function on its state and passes the
 * result up to the base class, which stores it as value. Because that happens in the constructor,
 * value always matches the state the instance was built with.
 */
package app.field

import android.text.InputType

/**
 * The base takes value as Any? and casts it to T, so the value property always holds the result of
 * the subclass's normalize call.
 */
sealed class FieldRenderingState<T>(
    open val state: FormItemData,
    value: Any?,
    open val inputType: Int,
) {

    // Normalized value computed by each subclass from its state
    val value: T = value as T

    /**
     * A copy() with a new state runs the primary constructor again, so normalize runs again and
     * value follows the new state.
     */
    data class Text<T>(
        override val state: FormItemData.Text,
        val onStateChanged: (FormItemData.Text) -> Unit,
        val onTextChanged: (FormItemData.Text) -> FormItemData.Text,
        val normalize: (FormItemData.Text) -> T,
        val onFieldFocusChanged: (Boolean) -> Unit,
        override val inputType: Int
    ) : FieldRenderingState<T>(
            state,
            normalize(state),
            inputType
        ) {
        /**
         * Builds a field with placeholder callbacks: state changes are ignored, text edits return
         * the state unchanged, and focus changes do nothing. The input type defaults to plain text
         * with sentence capitalization.
         */
        constructor(
            state: FormItemData.Text,
            normalize: (FormItemData.Text) -> T,
            inputType: Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        ) : this(state, { state -> state }, { state -> state }, normalize, {}, inputType)
    }

    /**
     * Has no shorter constructor, so every callback and the input type must be supplied.
     */
    data class Email<T>(
        override val state: FormItemData.Email,
        val onStateChanged: (FormItemData.Email) -> Unit,
        val onEmailChanged: (FormItemData.Email) -> FormItemData.Email,
        val normalize: (FormItemData.Email) -> T,
        val onFieldFocusChanged: (Boolean) -> Unit,
        override val inputType: Int,
    ) : FieldRenderingState<T>(
            state,
            normalize(state),
            inputType,
        ) {
    }

    /**
     * onSelected receives the chosen NavGraph list, and onCheckMarkPressed takes no arguments.
     */
    data class Select<T>(
        override val state: FormItemData.Select,
        val onStateChanged: (FormItemData.Select) -> Unit,
        val onSelected: (List<NavGraph>) -> Unit,
        val normalize: (FormItemData.Select) -> T,
        val onFieldFocusChanged: (Boolean) -> Unit,
        val onCheckMarkPressed: () -> Unit,
        override val inputType: Int,
    ) : FieldRenderingState<T>(
            state,
            normalize(state),
            inputType
        ) {
    }
}
