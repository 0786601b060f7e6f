/*
 * Draws one line of text in the title-large bold style and the subtle overlay colour, framed by a
 * thin rounded outline whose corner radius comes from the card corner dimension.
 */
package app.driveup2

import com.soldevex.jp.R

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import androidx.compose.foundation.layout.padding

/***
 * Shows a Text inside a rounded border.
 */
@Composable
fun showLabel(modifier: Modifier, text: String) {
    // The caller's modifier comes first, then the 1 dp border, then padding, so the 10 dp
    // horizontal and 3 dp vertical gaps fall inside the outline, between the frame and the text.
    Text(
        text,
        style = Typography.titleLargeBold,
        modifier =
            modifier
                .border(
                    1.dp,
                    Colors.Border.borderStrong,
                    RoundedCornerShape(dimensionResource(R.dimen.checkout_card_ic_corner_radius))
                )
                .padding(10.dp, 3.dp),
        color = Colors.Overlay.textSubtle,
    )
}
