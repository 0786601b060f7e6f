/*
 * Draws an always-enabled, never-error Material 3 text field container with a white fill in both
 * focus states, whose indicator switches theme colour when the given interaction source reports
 * focus.
 */
package app.booking2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.checkout.ui.Colors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun StyledBoxContent(state: InteractionSource, textSize: Float) {

    val outlinedTextFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = Color.White,
        unfocusedContainerColor = Color.White,
        focusedIndicatorColor = Colors.Surface2.surfaceVariant,
        unfocusedIndicatorColor = Colors.Surface2.surface
    )


    // textSize becomes the corner radius in dp; for example, 8f gives 8.dp corners.
    TextFieldDefaults.Container(
        enabled = true,
        isError = false,
        interactionSource = state,
        colors = outlinedTextFieldColors,
        shape = RoundedCornerShape(textSize.dp)
    )

}
