/*
 * Wraps the Material3 outlined button in a full-width button with a fixed 1dp border and a single
 * bold text label. The height and corner radius default to app dimension resources, and the text
 * color defaults to white.
 */
package app.ui.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp
import com.soldevex.jp.R

/**
 * When buttonHeight is null, the height falls back to R.dimen.button_height. The default
 * cornerRadius is read from resources during composition.
 */
@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    buttonHeight: Dp? = null,
    text: String,
    cornerRadius: Dp = dimensionResource(R.dimen.radius_button),
    textColor: Color = Colors.Neutrals.White,
    onClick: () -> Unit,
) {
    // The Material3 call is fully qualified because this function has the same name, and an
    // unqualified call would recurse into itself.
    androidx.compose.material3.OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(buttonHeight ?: dimensionResource(R.dimen.button_height)),
        shape = RoundedCornerShape(cornerRadius),
        border = BorderStroke(1.dp, Colors.Surface2.surface),
    ) {
        Text(
            text = text,
            color = textColor,
            style = Typography.headlineLargeBold,
        )
    }
}
