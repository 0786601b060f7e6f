/*
 * Renders a filled button in the secondary button color, with its own disabled container color,
 * and shows a centered optional icon and label through ButtonIconLabel.
 */
package app.compose.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.searchparking.theme.ButtonColors
import app.searchparking.theme.CornerRadius

@Composable
public fun TextButton(
    modifier: Modifier?,
    text: String,
    icon: ImageVector?,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) =
    run {
        // Only the container colors are set here. ButtonIconLabel tints its icon and text itself,
        // so they keep the highlight color even when the button is disabled.
        val colors =
            run {
                ButtonDefaults.buttonColors(
                    containerColor = ButtonColors.secondaryButtonColor,
                    disabledContainerColor = ButtonColors.disabledButtonColor
                )
        }
        // A null modifier falls back to the empty Modifier, so callers may pass null.
        val actualModifier = (modifier ?: Modifier)
        Button(
            onClick = onClick,
            modifier = actualModifier,
            enabled = isEnabled,
            shape = RoundedCornerShape(CornerRadius.textButton),
            colors = colors,
        ) {
            ButtonIconLabel(label = text, icon = icon)()
        }
    }
