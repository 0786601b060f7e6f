/*
 * Shows the available durations as a two-column grid of outlined pill buttons and highlights the
 * entry equal to the selected duration. DurationSelector walks the list by index and builds one
 * DurationItem per entry. Each item hands its own duration back through the click callback. The
 * selection itself is never changed here: it changes only when the caller passes in a new
 * selectedDuration.
 */
package app.booking2

import com.soldevex.jp.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout.ui.Colors
import app.checkout.ui.Typography

@Composable
fun DurationSelector(
    modifier: Modifier,
    durations: List<Duration>,
    selectedDuration: Duration?,
    onItemClicked: (Duration) -> Unit,
) {
    // Row and column gaps both read the same dimension resource, so changing it resizes the grid's
    // spacing in both directions.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.duration_grid_spacing)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.duration_grid_spacing)),
        content = {
            items(durations.size) { index ->
                val duration = durations[index]
                // Selection is decided by equality, so a null selection highlights nothing, and
                // every entry that compares equal to the selection is highlighted.
                DurationItem(
                    duration = duration,
                    selected = selectedDuration != null && duration == selectedDuration,
                    onClick = onItemClicked,
                )
            }
        },
    )
}

@Composable
fun DurationItem(
    modifier: Modifier = Modifier,
    duration: Duration,
    selected: Boolean,
    onClick: (Duration) -> Unit,
) {
    // A selected item uses the selected overlay for both its border and its fill, and the surface
    // colour for its text. An unselected item gets the inverse border, a white fill and the
    // on-surface text colour.
    OutlinedButton(
        onClick = { onClick(duration) },
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp),
        shape = RoundedCornerShape(32),
        border = BorderStroke(
            color = if (selected) Colors.Overlay.selectedOverlay else Colors.Border.borderInverse,
            width = 1.dp,
        ),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = if (selected) Colors.Overlay.selectedOverlay else Color.White,
            contentColor = if (selected) Colors.Surface2.surface else Colors.Surface2.onSurface,
            disabledContainerColor = Colors.Border.borderDisabled,
        ),
        content = {
            val string = if (duration.minutes == -1) {
                // A minutes value of -1 marks the entry whose copy is placed inside the balance
                // string resource rather than shown as it is.
                stringResource(R.string.balance, duration.displayCopy)
            } else {
                duration.displayCopy
            }
            Text(
                text = string,
                style = Typography.labelLarge,
            )
        },
    )
}
