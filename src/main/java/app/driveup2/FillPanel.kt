/*
 * Lays out a full-size panel. An outer box in the light brand colour has top padding, so a strip
 * of that colour shows above an inner column. The column has the secondary brand colour, rounded
 * and shadowed top corners, and holds the caller's content.
 */
package app.driveup2

import com.soldevex.jp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.checkout.ui.Colors

@Composable
fun FillPanel(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // Read once so the shadow and the clip use the same shape. If they differed, the shadow would
    // show past the clipped corners.
    val spacingExtraSmall = dimensionResource(R.dimen.spacing_extra_small)
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Colors.Brand.brandLight, RectangleShape)
            .padding(top = dimensionResource(R.dimen.spacing_medium))
    ) {
        // Inner panel with only the top corners rounded
        Column(
            modifier = Modifier
                .fillMaxSize()
                .shadow(4.dp, RoundedCornerShape(spacingExtraSmall, spacingExtraSmall, 0.dp, 0.dp))
                .clip(RoundedCornerShape(spacingExtraSmall, spacingExtraSmall, 0.dp, 0.dp))
                .background(Colors.brandSecondary, RectangleShape)
        ) {
            content()
        }
    }

}
