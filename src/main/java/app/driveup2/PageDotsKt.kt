/*
 * Draws a row of small circular page indicators, one per page, with the dot at selectedIndex in
 * the selected overlay color and every other dot in the unselected color. Nothing is stored, so
 * the row is rebuilt from the two arguments on each recomposition.
 */
package app.driveup2

import com.soldevex.jp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.CircleShape
import app.checkout.ui.Colors

@Composable
fun drawPageDots(selectedIndex: Int, pageCount: Int) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A pageCount of zero or less draws nothing. A selectedIndex outside 0 until pageCount
        // leaves every dot unselected. For 3 pages and index 1, the dots are unselected, selected,
        // unselected, and only the second and third get leading spacing.
        repeat(pageCount) { index ->
            val spacing = if (index == 0) 0.dp else dimensionResource(R.dimen.page_dot_spacing)
            Box(
                modifier = Modifier
                    .padding(start = spacing)
                    .height(4.dp)
                    .width(4.dp)
                    .background(
                        if (index == selectedIndex) Colors.Overlay.selected else Colors.Overlay.unselected,
                        CircleShape
                    )
            )
        }
    }
}
