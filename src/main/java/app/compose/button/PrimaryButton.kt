/*
 * Builds the screens' two action buttons: a filled primary one that can show progress and an
 * outlined secondary one. Both default to a 48dp height and 8dp corners and take their colours
 * from ButtonColors, so a pair placed side by side matches.
 */
package app.compose.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.searchparking.theme.ButtonColors

/**
 * The screens' main call-to-action button: filled in the primary button colour. While
 * [isLoading] it shows a progress indicator instead of the text and ignores taps.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    height: Dp = 48.dp,
    cornerRadius: Dp = 8.dp,
    onClick: () -> Unit,
) {
    // Taps during loading are dropped here rather than by disabling the button, so it keeps its
    // filled primary colour while the spinner shows. Passing enabled false both greys the button
    // and blocks taps.
    Button(
        onClick = { if (!isLoading) onClick() },
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = ButtonColors.primaryButtonColor,
            contentColor = Color.White,
            disabledContainerColor = ButtonColors.disabledButtonColor,
        ),
    ) {
        if (isLoading) {
            // The white 20dp spinner takes the text's place, so the label is hidden rather than
            // overlaid.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Text(text = text)
        }
    }
}

/**
 * The secondary action beside a PrimaryButton: outlined in the primary button colour on a clear
 * background.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    height: Dp = 48.dp,
    cornerRadius: Dp = 8.dp,
    onClick: () -> Unit,
) {
    // The border is passed in explicitly, so its colour has to follow enabled here by hand. The
    // text colour for the disabled state comes from the Material defaults.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        border = BorderStroke(1.dp, if (enabled) ButtonColors.primaryButtonColor else ButtonColors.disabledButtonColor),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = ButtonColors.primaryButtonColor),
    ) {
        Text(text = text)
    }
}
