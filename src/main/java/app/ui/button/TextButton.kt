/*
 * Renders a filled Material3 button that fills the available width and has a white bold label. It
 * adds a long-press handler through combinedClickable, and takes its colors from the app palette,
 * including a separate color for the disabled state.
 */
package app.ui.button

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import com.soldevex.jp.R

/**
 * The opt-in is required because combinedClickable is marked as an experimental foundation API.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    buttonHeight: Dp? = null,
    text: String,
    enabled: Boolean = true,
    cornerRadius: Dp = dimensionResource(R.dimen.radius_button),
    onLongClick: (() -> Unit)? = remember { {} },
    onClick: () -> Unit,
) {
    // The enabled flag goes to both the Button and combinedClickable, so a disabled button blocks
    // both taps and long presses and shows Colors.Border.borderFocus. The default onLongClick is
    // an empty lambda created with remember, so it stays stable across recompositions.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(buttonHeight ?: dimensionResource(R.dimen.button_height))
            .combinedClickable(
                enabled = enabled,
                onLongClick = onLongClick,
                onClick = onClick,
            ),
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = Colors.Surface2.surface,
            contentColor = Color.White,
            disabledContainerColor = Colors.Border.borderFocus,
        ),
    ) {
        // The label color is set to white explicitly, so it does not follow the enabled state.
        Text(
            text = text,
            color = Color.White,
            style = Typography.headlineLargeBold,
        )
    }
}
