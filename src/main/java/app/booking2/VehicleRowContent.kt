/*
 * Draws one vehicle row with the same layout as VehicleEmptyContent: a divider, a vehicle icon, a
 * text column, and a delete button that runs onConfirm. The text column shows the make, then the
 * model. When the model is missing, it shows an underlined prompt that runs onEdit. The receiver
 * must be an AnimatedVisibilityScope.
 */
package app.booking2

import com.soldevex.jp.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.AppColors
import app.searchparking.theme.AppTypography

@Composable
fun AnimatedVisibilityScope.VehicleRowContent(
    dividerPadding: Dp,
    contentPadding: Dp,
    onConfirm: () -> Unit,
    vehicle: VehicleInfo,
    onEdit: () -> Unit,
) {
    Column {
        // Padding comes before height, so the divider takes 1dp plus twice dividerPadding of
        // vertical space.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dividerPadding, bottom = dividerPadding)
                .height(1.dp),
        )
        Row {
            Icon(
                painter = painterResource(id = R.drawable.ic_vehicle),
                contentDescription = "",
                modifier = Modifier.padding(
                    top = contentPadding,
                    end = dimensionResource(id = R.dimen.padding_medium),
                ),
                tint = AppColors.Icons.primary,
            )
            // Weight 1f lets the text take the width left after the icon and the 24dp button.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // A null make shows as empty text, and orEmpty gives the description that same
                // value.
                Text(
                    text = vehicle.make ?: "",
                    modifier = Modifier.semantics { contentDescription = vehicle.make.orEmpty() },
                    color = AppColors.Text.primary,
                    style = AppTypography.title,
                )
                // Copying into a local lets the null check smart-cast model to String for the Text
                // below.
                val model = vehicle.model
                // Both a null and an empty model go to the prompt branch.
                if (!model.isNullOrEmpty()) {
                    // The model is clipped to one line with an ellipsis, so a long value cannot
                    // grow the row.
                    Text(
                        text = model,
                        modifier = Modifier
                            .padding(top = contentPadding)
                            .semantics { contentDescription = vehicle.model.orEmpty() },
                        color = AppColors.Text.secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.body,
                    )
                } else {
                    // Without a model, an underlined prompt lets the user add one.
                    Text(
                        text = stringResource(id = R.string.add_vehicle_model),
                        modifier = Modifier
                            .drawBehind {
                                // The line runs along the bottom edge across the full width; for a
                                // 100 by 20 box it goes from (0, 20) to (100, 20).
                                drawLine(
                                    color = AppColors.Text.secondary,
                                    start = Offset(0f, size.height),
                                    end = Offset(size.width, size.height),
                                )
                            }
                            .clickable { onEdit() },
                        color = AppColors.Text.secondary,
                        style = AppTypography.body,
                    )
                }
            }
            // In VehicleList, onConfirm passes this row's vehicle to onDelete; the semantics block
            // adds the Button role.
            IconButton(
                onClick = { onConfirm() },
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
                    .semantics { role = Role.Button },
            ) {
                // A null description leaves the delete icon unlabelled, so nothing beyond the
                // Button role is announced for it.
                Icon(
                    imageVector = Icons.Outlined.Delete,
                    contentDescription = null
                )
            }
        }
    }
}
