package layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The scope of a bar's slots: a row, in which a slot's view is centred vertically. */
interface DistributionBox : RowScope {
    fun alignInRow(modifier: Modifier): Modifier = modifier.align(Alignment.CenterVertically)
}

/** [DistributionBox] over the row that lays the slots out. */
class RowDistributionBox(row: RowScope) : DistributionBox, RowScope by row
