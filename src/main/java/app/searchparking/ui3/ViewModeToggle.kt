/*
 * Lays out a full-width row of two equal buttons, one for filters with a badge count and one whose
 * icon and label follow isMapMode. Icons are vector paths built on first use and kept in
 * file-level variables, so recompositions reuse them. Both click handlers are passed straight
 * through, so the caller owns the mode and filter state and must recompose with a new isMapMode
 * for the second button to change.
 */
package app.searchparking.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldevex.R

/**
 * Each field stays null until its icon is first needed, then holds it for the life of the process.
 */
private var filterIcon: ImageVector? = null
private var mapIcon: ImageVector? = null
private var listIcon: ImageVector? = null

@Composable
fun ViewModeToggle(
    activeFilters: Int,
    onFilterClick: () -> Unit,
    isMapMode: Boolean,
    onToggleClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The local val shadows the cached field; the elvis branch builds and stores the icon only
        // when the field is still null.
        val filterIcon = filterIcon ?: buildFilterIcon().also { filterIcon = it}

        // weight(1f) on both buttons splits the row's width into equal halves.
        IconTextButton(
            modifier = Modifier.weight(1f),
            icon = filterIcon,
            badgeCount = activeFilters,
            label = stringResource(R.string.view_mode_filters),
            onClick = onFilterClick
        )

        // Only the icon for the current mode is built and cached
        val toggleIcon = if (isMapMode) {
            mapIcon ?: buildMapIcon().also { mapIcon = it }
        } else {
            listIcon ?: buildListIcon().also { listIcon = it }
        }

        // The icon and label are chosen from the same isMapMode flag, so they stay paired: true
        // gives the map icon with view_mode_map.
        IconTextButton(
            modifier = Modifier.weight(1f),
            icon = toggleIcon,
            label = stringResource(if (isMapMode) R.string.view_mode_map else R.string.view_mode_list),
            onClick = onToggleClick
        )
    }
}

/**
 * Draws three bars in a 12 by 12 viewport, each 1.125 high and centred on x = 6, narrowing
 * downward from 10.5 to 7.5 to 3 wide.
 */
private fun buildFilterIcon(): ImageVector = ImageVector.Builder(
    name = "Filter",
    defaultWidth = 12.dp,
    defaultHeight = 12.dp,
    viewportWidth = 12f,
    viewportHeight = 12f
).path(fill = SolidColor(Color(0xFF23A437))) {
    moveTo(0.75f, 1.5f)
    horizontalLineTo(11.25f)
    verticalLineTo(2.625f)
    horizontalLineTo(0.75f)
    verticalLineTo(1.5f)
    close()

    moveTo(2.25f, 5.25f)
    horizontalLineTo(9.75f)
    verticalLineTo(6.375f)
    horizontalLineTo(2.25f)
    verticalLineTo(5.25f)
    close()

    // The bottom bar starts at its top right corner (7.5, 9) and is traced in the opposite
    // direction to the first two.
    moveTo(7.5f, 9f)
    verticalLineTo(10.125f)
    horizontalLineTo(4.5f)
    verticalLineTo(9f)
    horizontalLineTo(7.5f)
    close()
}.build()

/**
 * Builds three slanted panels and an outer outline in a 16 by 16 viewport.
 */
private fun buildMapIcon(): ImageVector = ImageVector.Builder(
    name = "Map",
    defaultWidth = 16.dp,
    defaultHeight = 16.dp,
    viewportWidth = 16f,
    viewportHeight = 16f
).path(fill = SolidColor(Color(0xFF23A437))) {
    // The left panel spans x 2.375 to 5.188, the middle one 6.313 to 9.688 and the right one
    // 10.813 to 13.625, leaving gaps of about 1.125.
    moveTo(5.188f, 10.766f)
    verticalLineTo(4.133f)
    lineTo(2.375f, 5.070f)
    verticalLineTo(11.703f)
    lineTo(5.188f, 10.766f)
    close()

    moveTo(9.688f, 11.891f)
    verticalLineTo(5.258f)
    lineTo(6.313f, 4.133f)
    verticalLineTo(10.766f)
    lineTo(9.688f, 11.891f)
    close()

    moveTo(10.813f, 11.891f)
    lineTo(13.625f, 10.953f)
    verticalLineTo(4.320f)
    lineTo(10.813f, 5.258f)
    verticalLineTo(11.891f)
    close()

    // The outline starts at (1.25, 13.25) and rises to a top edge that zigzags through (5.75,
    // 2.75) and (10.25, 4.25). It then returns along a matching bottom edge.
    moveTo(1.250f, 13.250f)
    verticalLineTo(12.078f)
    verticalLineTo(4.250f)
    lineTo(5.750f, 2.750f)
    lineTo(10.250f, 4.250f)
    lineTo(13.625f, 3.125f)
    lineTo(14.750f, 2.750f)
    verticalLineTo(3.945f)
    verticalLineTo(11.750f)
    lineTo(10.250f, 13.250f)
    lineTo(5.750f, 11.750f)
    lineTo(2.375f, 12.875f)
    lineTo(1.250f, 13.250f)
    close()
}.build()

/**
 * Draws three 2.25 square bullets at x 2.375 to 4.625 beside three bars that run from x 5.75 to
 * 14, each 1.125 high, in a 16 by 16 viewport.
 */
private fun buildListIcon(): ImageVector = ImageVector.Builder(
    name = "List",
    defaultWidth = 16.dp,
    defaultHeight = 16.dp,
    viewportWidth = 16f,
    viewportHeight = 16f
).path(fill = SolidColor(Color(0xFF23A437))) {
    moveTo(4.625f, 3.125f)
    verticalLineTo(5.375f)
    horizontalLineTo(2.375f)
    verticalLineTo(3.125f)
    horizontalLineTo(4.625f)
    close()

    // Each bar is centred on its bullet: the bullet from 3.125 to 5.375 has its middle at 4.25,
    // and 3.688 plus half of 1.125 also gives 4.25. The rows repeat every 3.75.
    moveTo(6.313f, 3.688f)
    horizontalLineTo(13.438f)
    horizontalLineTo(14.000f)
    verticalLineTo(4.813f)
    horizontalLineTo(13.438f)
    horizontalLineTo(6.313f)
    horizontalLineTo(5.750f)
    verticalLineTo(3.688f)
    horizontalLineTo(6.313f)
    close()

    moveTo(6.313f, 7.438f)
    horizontalLineTo(13.438f)
    horizontalLineTo(14.000f)
    verticalLineTo(8.563f)
    horizontalLineTo(13.438f)
    horizontalLineTo(6.313f)
    horizontalLineTo(5.750f)
    verticalLineTo(7.438f)
    horizontalLineTo(6.313f)
    close()

    moveTo(6.313f, 11.188f)
    horizontalLineTo(13.438f)
    horizontalLineTo(14.000f)
    verticalLineTo(12.313f)
    horizontalLineTo(13.438f)
    horizontalLineTo(6.313f)
    horizontalLineTo(5.750f)
    verticalLineTo(11.188f)
    horizontalLineTo(6.313f)
    close()

    moveTo(2.375f, 6.875f)
    horizontalLineTo(4.625f)
    verticalLineTo(9.125f)
    horizontalLineTo(2.375f)
    verticalLineTo(6.875f)
    close()

    moveTo(4.625f, 10.625f)
    verticalLineTo(12.875f)
    horizontalLineTo(2.375f)
    verticalLineTo(10.625f)
    horizontalLineTo(4.625f)
    close()
}.build()
