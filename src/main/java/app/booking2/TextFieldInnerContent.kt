/*
 * Wraps a caller-supplied inner text field in a Material 3 decoration box for a single-line,
 * always-enabled field with no label or placeholder content. Its background comes from
 * StyledBoxContent. Both receive the same interaction source, so the decoration and the container
 * follow the same focus changes. shape is passed on unchanged as the container's corner radius in
 * dp.
 */
package app.booking2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.graphics.Color
import app.checkout.ui.Colors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TextFieldInnerContent(
    interactionSource: InteractionSource,
    textFieldValue: MutableState<String>,
    shape: Float,
    innerTextField: @Composable () -> Unit
) {
    // One dimension sets both top and bottom padding; the label-less helper keeps its default
    // horizontal padding.
    val contentPadding = dimensionResource(2131165441)

    // The state is only read here for decoration; editing happens in innerTextField, which the
    // caller owns.
    TextFieldDefaults.DecorationBox(
        value = textFieldValue.value,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = false,
        placeholder = {},
        colors = TextFieldDefaults.colors(
            cursorColor = Color.Transparent,
            focusedIndicatorColor = Colors.Surface2.surfaceVariant,
            unfocusedIndicatorColor = Colors.Surface2.surface
        ),
        contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(
            top = contentPadding,
            bottom = contentPadding
        ),
        container = {
            StyledBoxContent(interactionSource, shape)

        }

    )
}
