package app.compose.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.searchparking.theme.AccentColors
import app.searchparking.theme.LayoutSize
import app.searchparking.theme.SemanticColors
import app.searchparking.theme.ShapeSizes

internal object ButtonComponents {

    /**
     * A reusable button component that can be used across the app.
     *
     * @param modifier The modifier to be applied to the button
     * @param text The text to display on the button
     * @param enabled Whether the button is enabled and responds to clicks
     * @param onClick The callback to be invoked when the button is clicked
     */
    @Composable
    fun TextButton(
        modifier: Modifier = Modifier,
        text: String,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        ButtonSurface(
            modifier = modifier,
            onClick = onClick,
            enabled = enabled,
            content = { TextContentLambda(text) },
        )
    }

    /**
     * Shared shell for both public buttons, so shape, border and colours stay identical and only
     * the content differs.
     */
    @Composable
    private fun ButtonSurface(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
        enabled: Boolean = true,
        content: @Composable () -> Unit,
    ) {
        // Every button is fixed at 48 dp high, and the enabled parameters of the public functions
        // reach this call. The disabled container colour matches the
        // normal one, so a disabled state would look the same.
        Button(
            onClick = onClick,
            modifier = modifier.height(48.dp),
            enabled = enabled,
            shape = RoundedCornerShape(ShapeSizes.cornerRadius),
            border = BorderStroke(
                LayoutSize.sizeV100,
                AccentColors.accentColor,
            ),
            colors = ButtonDefaults.buttonColors(
                containerColor = SemanticColors.onBackgroundColor,
                disabledContainerColor = SemanticColors.onBackgroundColor,
            ),
            content = { content() },
        )
    }

    /**
     * A reusable button component with icon and text that can be used across the app.
     *
     * @param modifier The modifier to be applied to the button
     * @param icon The icon to display on the button
     * @param text The text to display on the button
     * @param style The text style to be applied to the button text
     * @param iconSpacing The space between the icon and the text, in dp
     * @param enabled Whether the button is enabled and responds to clicks
     * @param onClick The callback to be invoked when the button is clicked
     */
    @Composable
    fun IconTextButton(
        modifier: Modifier = Modifier,
        icon: ImageVector,
        text: String,
        style: TextStyle? = null,
        iconSpacing: Float = 8f,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        // iconSpacing becomes IconTextContentLambda's iconSize, which sets the row gap. For
        // example, the default 8f gives 8 dp between the icon and the text.
        ButtonSurface(
            modifier = modifier,
            onClick = onClick,
            enabled = enabled,
            content = { IconTextContentLambda(iconSpacing, icon, text, style) },
        )
    }

    /**
     * The icon-and-text button with a drawable icon and a dp gap, as the sign-in sheet calls it.
     * Like the other buttons here, enabled is passed to the surface.
     */
    @Composable
    fun IconTextButton(
        modifier: Modifier = Modifier,
        painter: androidx.compose.ui.graphics.painter.Painter,
        text: String,
        style: TextStyle? = null,
        iconSpacing: androidx.compose.ui.unit.Dp = 8.dp,
        enabled: Boolean = true,
        onClick: () -> Unit,
    ) {
        ButtonSurface(
            modifier = modifier,
            onClick = onClick,
            enabled = enabled,
            content = {
                androidx.compose.foundation.layout.Row(
                    horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(iconSpacing),
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                ) {
                    androidx.compose.foundation.Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    androidx.compose.material3.Text(
                        text = text,
                        color = app.searchparking.theme.ThemeColors.primaryBrandColor,
                        style = style ?: androidx.compose.material3.LocalTextStyle.current,
                    )
                }
            },
        )
    }
}
