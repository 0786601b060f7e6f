/*
 * A single-line search field with an optional floating label, placeholder, clear button and error
 * or helper message, built on BasicTextField. It keeps its own TextFieldValue so that cursor and
 * selection survive between keystrokes, and reports only the plain text to the caller. A
 * LaunchedEffect copies any outside change of value back into that local state. Focus is read from
 * a shared interaction source and drives the border colour, while the text layout height gates the
 * label's visibility.
 */
package app.bookings.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.searchparking.theme.AccentColors
import app.searchparking.theme.Dimens
import app.searchparking.theme.NeutralColors
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

/**
 * Shared by the clear button here and by the search icon button in SearchFieldLambdas, so both
 * render at the same size.
 */
val DEFAULT_ICON_SIZE = 24.dp

@Composable
fun drawSearchBar(
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    value: String,
    label: String?,
    placeholder: String,
    enabled: Boolean,
    errorText: String? = null,
    helperText: String? = null,
    hideBorder: Boolean = false,
    hideClearButton: Boolean = false,
    focusRequester: FocusRequester? = null,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    description: String = "",
    leadingIcon: @Composable () -> Unit = SearchBarLambdas.emptyContent,
    trailingIcon: @Composable () -> Unit = SearchBarLambdas.noOpContent
) {
    // This source is passed to BasicTextField, so isFocused follows the field's real focus and can
    // pick the focused border colour.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Holds 0 until the first onTextLayout callback reports a height, and the label's alpha reads
    // it.
    val textHeight = remember { mutableFloatStateOf(0f) }
    // remember has no key, so value is only read here on the first composition, and every later
    // outside change goes through the LaunchedEffect below.
    var textFieldValue by remember {
        mutableStateOf(TextFieldValue(value))
    }

    // Keeps the local field state in step with the value passed in from outside
    LaunchedEffect(value) {
        // When the change came from typing, the local text already matches and is left alone,
        // which keeps the user's cursor and selection. An outside change such as "Main St"
        // replaces the state with the cursor at the end, TextRange(7).
        if (textFieldValue.text != value) {
            textFieldValue = TextFieldValue(value, TextRange(value.length))
        }
    }

    Column(modifier = modifier) {
        // Focus outranks error in the border colour, so a focused field with an error still shows
        // the focused colour, and the error colour only appears once focus leaves. hideBorder only
        // sets the width to 0.
        Row(
            modifier = Modifier
                .heightIn(min = 56.dp)
                .background(
                    if (enabled) ThemeColors.surface else NeutralColors.disabledBackground,
                    RoundedCornerShape(Dimens.cornerRadius)
                )
                .border(
                    width = if (hideBorder) 0.dp else 1.dp,
                    color = if (isFocused && enabled) AccentColors.borderFocused
                    else if (!errorText.isNullOrEmpty()) SemanticColors.error
                    else AccentColors.border,
                    shape = RoundedCornerShape(Dimens.cornerRadius)
                )
                .padding(horizontal = Dimens.horizontalPadding)
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The default is SearchBarLambdas.emptyContent, which draws nothing.
            leadingIcon()
            // weight(1f) gives the label and text every bit of width left over after the leading
            // and trailing icons.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(Color.Transparent, RectangleShape)
            ) {
                // The label shows only when one is given and there is text. While the text is
                // empty the placeholder stands in for it instead.
                AnimatedVisibility(visible = label != null && textFieldValue.text.isNotEmpty()) {
                    // The label stays hidden until the text field has been laid out
                    Text(
                        text = label.orEmpty(),
                        modifier = Modifier.alpha(if (textHeight.floatValue > 0f) 1f else 0f),
                        style = Typography.caption.copy(
                            color = if (enabled && !errorText.isNullOrEmpty()) SemanticColors.error
                            else ThemeColors.textSecondary
                        )
                    )
                }
                val textFieldModifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent, RectangleShape)
                    .semantics {
                        // Screen readers get description when it is non-empty, otherwise the
                        // label, and an empty string when both are missing.
                        contentDescription = description.ifEmpty { label.orEmpty() }
                    }
                // Typing updates the local value first and then passes only the text out. When the
                // caller feeds the same text back, the LaunchedEffect finds it equal and does
                // nothing.
                BasicTextField(
                    value = textFieldValue,
                    onValueChange = { newValue ->
                        textFieldValue = newValue
                        onValueChange(newValue.text)
                    },
                    modifier = if (focusRequester != null) textFieldModifier.focusRequester(focusRequester) else textFieldModifier,
                    enabled = enabled,
                    textStyle = if (textFieldValue.text.isEmpty() || !enabled) {
                        // Empty or disabled fields use the secondary text colour, and only enabled
                        // fields with text use the body style's own colour.
                        Typography.Body.regular.copy(color = ThemeColors.textSecondary)
                    } else {
                        Typography.Body.regular
                    },
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = true,
                    maxLines = 1,
                    visualTransformation = visualTransformation,
                    onTextLayout = { textLayoutResult ->
                        textHeight.floatValue = textLayoutResult.size.height.toFloat()
                    },
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(Typography.Body.regular.color),
                    decorationBox = { innerTextField ->
                        Box(contentAlignment = Alignment.CenterStart) {
                            // The placeholder sits under innerTextField in the same Box, so the
                            // cursor still shows over it while the field is empty.
                            if (textFieldValue.text.isEmpty()) {
                                Text(
                                    text = placeholder,
                                    style = Typography.Body.regular.copy(color = ThemeColors.textSecondary)
                                )
                            }
                            innerTextField()
                        }
                    }
                )
            }
            // The clear button replaces trailingIcon, so trailingIcon appears only when the clear
            // button is turned off, the text is empty or the field is disabled.
            if (!hideClearButton && textFieldValue.text.isNotEmpty() && enabled) {
                // Drops the minimum touch target so the clear button stays compact
                CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                    // Clearing resets the local state with the cursor at 0 and reports "" at once,
                    // without waiting for the caller to pass the new value back.
                    IconButton(
                        onClick = {
                            textFieldValue = TextFieldValue("")
                            onValueChange("")
                        },
                        modifier = Modifier.size(DEFAULT_ICON_SIZE),
                        content = SearchBarLambdas.clearIconContent
                    )
                }
            } else {
                trailingIcon()
            }
        }
        // When both messages are set, only the error is shown, in the error colour, and the helper
        // text is dropped.
        val hasError = !errorText.isNullOrEmpty()
        val hasHelperText = !helperText.isNullOrEmpty()
        if (hasError || hasHelperText) {
            // The top gap reuses the corner radius dimension rather than a separate spacing value.
            Text(
                text = if (hasError) errorText.orEmpty() else helperText.orEmpty(),
                modifier = Modifier.padding(start = Dimens.horizontalPadding, top = Dimens.cornerRadius),
                style = Typography.caption.copy(
                    color = if (hasError) SemanticColors.error else ThemeColors.textSecondary
                )
            )
        }
    }
}
