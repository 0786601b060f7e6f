package app.compose.button

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.searchparking.theme.ButtonColors
import app.searchparking.theme.CornerRadius

@Composable
fun OutlinedTextButton(
    modifier: Modifier,
    isEnabled: Boolean = true,
    text: String,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = 48.dp),
        enabled = isEnabled,
        shape = RoundedCornerShape(CornerRadius.outlinedTextButton),
        colors = ButtonDefaults.buttonColors(
            containerColor = ButtonColors.secondaryButtonColor,
            disabledContainerColor = ButtonColors.disabledButtonColor
        )
    ) {
        // isEnabled is passed as selected, so the label colour follows the enabled state.
        ButtonLabelContent(selected = isEnabled, label = text)()
    }
}

/** The same button for callers that name the flag enabled. */
@Composable
fun OutlinedTextButton(
    modifier: Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) = OutlinedTextButton(modifier = modifier, isEnabled = enabled, text = text, onClick = onClick)

/**
 * The same button for callers that hand in their click listener as an action object (a
 * no-argument function whose result the button ignores).
 */
@Composable
fun OutlinedTextButton(
    modifier: Modifier,
    enabled: Boolean,
    text: String,
    onClickButtonListener: () -> Any?
) = OutlinedTextButton(modifier = modifier, isEnabled = enabled, text = text, onClick = { onClickButtonListener() })
