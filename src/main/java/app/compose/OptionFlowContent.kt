/*
 * Emits two option cards into the parent FlowRow with equal weights: DRIVE_UP first, then
 * RESERVATION. Each card gets merged semantics, with its description string followed by its label.
 * Each card also reports its placement through the same onItemLayout lambda, so the caller gets
 * both cards' coordinates from one callback. The spacing argument is passed unchanged as each
 * card's progress.
 */
package app.compose

import com.soldevex.jp.R

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.home.model.ContentStyle

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.OptionFlowContent(
    onItemLayout: (LayoutCoordinates) -> Unit,
    spacing: Float,
    onItemClick: (ContentStyle) -> Unit
) {
        val exteriorLabel = stringResource(R.string.exterior_parking_label)
        val exteriorDescription = stringResource(R.string.exterior_parking_description)
        // weight with fill set to true is available only through the FlowRowScope receiver. Both
        // cards use weight 1, so they share a row's width evenly.
        val exteriorModifier = Modifier.wrapContentHeight().weight(1.0F, true)
     OptionCard(
                modifier = exteriorModifier
                    .semantics(mergeDescendants = true) { contentDescription = "$exteriorDescription $exteriorLabel" }
                    .onPlaced(onItemLayout),
                type = ContentStyle.DRIVE_UP,
                progress = spacing,
                onClick = remember(onItemClick) { ForwardingCallback(0, onItemClick) },
         )
            val interiorLabel = stringResource(R.string.interior_parking_label)
            val interiorDescription = stringResource(R.string.interior_parking_description)
            val interiorModifier = Modifier.wrapContentHeight().weight(1.0F, true)
        OptionCard(
                modifier = interiorModifier
                    .semantics(mergeDescendants = true) { contentDescription = "$interiorDescription $interiorLabel" }
                    .onPlaced(onItemLayout),
                type = ContentStyle.RESERVATION,
                progress = spacing,
                onClick = { type: ContentStyle -> onItemClick(type) },
            )
}
