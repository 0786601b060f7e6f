/*
 * Draws a tappable back control made of a small tinted icon followed by the back caption. They are
 * laid out in a row whose rounded shape bounds both the click area and its press feedback.
 */
package app.driveup2

import com.soldevex.jp.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import app.checkout.ui.Colors
import app.checkout.ui.Typography

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BackButton(modifier: Modifier, onClick: (() -> Unit)?) {
    val horizontalPaddingDp = dimensionResource(R.dimen.spacing_xlarge)
    val cornerRadiusDp = dimensionResource(R.dimen.corner_radius_sm)

    // Clip comes before clickable, so the press feedback follows the rounded corners. Padding
    // comes after it, so the padded margin also responds to taps. The row stays clickable even
    // when onClick is null, and a tap then does nothing.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadiusDp))
            .clickable { onClick?.invoke() }
            .padding(horizontalPaddingDp)
            .semantics { testTagsAsResourceId = true }
    ) {
        // Fixed at 18 by 18 dp and centered vertically against the caption text.
        Icon(
            painter = painterResource(R.drawable.rounded_menu_24),
            contentDescription = "",
            modifier = Modifier.align(Alignment.CenterVertically).height(18.dp).width(18.dp),
            tint = Colors.Surface2.surface
        )
        // Gap between icon and caption, applied as start padding on the text.
        val microSpacingDp = dimensionResource(R.dimen.spacing_small)
        Text(
            text = AnnotatedString(stringResource(R.string.caption_back)),
            modifier = Modifier.padding(start = microSpacingDp).align(Alignment.CenterVertically),
            style = Typography.caption
        )
    }
}
