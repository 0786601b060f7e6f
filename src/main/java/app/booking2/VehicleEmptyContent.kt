/*
 * Draws one vehicle-description entry: a full-width divider, then a row with an icon, a label over
 * the description text, and a close button that runs onConfirm. Its AnimatedVisibilityScope
 * receiver means callers must invoke it from inside AnimatedVisibility content, as VehicleList
 * does for its rows.
 */
package app.booking2

import com.soldevex.jp.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppColors
import app.searchparking.theme.AppTypography

@Composable
fun AnimatedVisibilityScope.VehicleEmptyContent(
    dividerPadding: Dp,
    contentPadding: Dp,
    onConfirm: () -> Unit,
    vehicle: VehicleInfo,
) {
    Column {
        // Padding comes before height, so the divider takes 1dp plus twice dividerPadding; with
        // 8dp padding that is 17dp of vertical space.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dividerPadding, bottom = dividerPadding)
                .height(1.dp),
        )
        Row {
            // The top padding uses contentPadding, the same gap placed above the description text,
            // so the icon lines up with the text column.
            Icon(
                painter = painterResource(id = R.drawable.ic_vehicle_description),
                contentDescription = "",
                modifier = Modifier.padding(
                    top = contentPadding,
                    end = dimensionResource(id = R.dimen.padding_medium),
                ),
                tint = AppColors.Icons.primary,
            )
            // Weight 1f gives this column all the width left after the icon and the fixed 24dp
            // button, so long text cannot push the button out of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
            ) {
                Text(
                    text = stringResource(id = R.string.vehicle_description_label),
                    color = AppColors.Text.secondary,
                    style = AppTypography.body
                )
                // A null description shows as empty text, so the label and row layout stay the
                // same.
                Text(
                    text = vehicle.description ?: "",
                    modifier = Modifier.padding(top = contentPadding),
                    color = AppColors.Text.primary,
                    style = AppTypography.title
                )
            }
            // The button is fixed at 24dp and centred on the two-line text column; its icon has a
            // null description, so nothing is announced for it.
            IconButton(
                onClick = { onConfirm() },
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically),
            ) {
                Icon(
                    imageVector = Icons.Outlined.Close,
                    contentDescription = null
                )
            }
        }
    }
}
