/*
 * Immutable description of what a text cell shows: plain and rich message text, action buttons,
 * contextual menu options, AI disclaimer settings, and colors or drawables. Every field has a
 * default, so TextCellState() describes an empty message with no colors set.
 */
package textcell

import actionbutton.ActionButton
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.ui5.ContextualMenuOption

/**
 * Change it through copy(); TextCellLongClickListener reads contextualMenuOptions to fill its
 * popup.
 */
internal data class TextCellState(
    val messageText: String = "",
    val richTextMessage: String? = null,
    val actions: List<ActionButton>? = null,
    val contextualMenuOptions: ArrayList<ContextualMenuOption>? = null,
    val aiGenerated: Boolean = false,
    val aiDisclaimerTextColor: Int? = null,
    val aiDisclaimerImageColor: Int? = null,
    val aiDisclaimerBorderColor: Int? = null,

    @ColorInt val textColor: Int? = null,
    @ColorInt val backgroundColor: Int? = null,
    @DrawableRes val backgroundDrawable: Int? = null,

    @ColorInt val actionColor: Int? = null,
    @ColorInt val actionTextColor: Int? = null,
    @ColorInt val disabledColor: Int? = null,
    @ColorInt val disabledTextColor: Int? = null,

    val codeBlockTextColor: Int? = null,
    val codeBlockBackgroundColor: Int? = null
)
