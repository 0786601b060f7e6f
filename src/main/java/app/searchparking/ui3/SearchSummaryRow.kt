/*
 * Draws a summary row with a title above a "start - end" range on the left and a drop-down arrow
 * on the right. The arrow is a vector path built on first composition and kept in a file-level
 * variable, so later recompositions reuse it instead of rebuilding it.
 */
package app.searchparking.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.searchparking.theme.Typography.HeadlineStyles
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography

/**
 * Null until SearchSummaryRow first composes; after that it holds the built arrow for the life of
 * the process.
 */
private var arrowDropDownIcon: ImageVector? = null

@Composable
fun SearchSummaryRow(
    title: String,
    rangeStart: String,
    rangeEnd: String
) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the icon leaves, which keeps the arrow at
        // the row's right end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Long titles stop at one line and end in an ellipsis.
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HeadlineStyles.headlineLargeEmphasisStyle
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Joins both ends with a spaced hyphen, for example "09:00" and "11:00" give "09:00 -
            // 11:00".
            Text(
                text = "$rangeStart - $rangeEnd",
                style = Typography.titleTextStyle.copy(
                    color = ThemeColors.secondaryBrandColor
                )
            )
        }

        // The local val shadows the cache, and also() stores a freshly built icon before it is
        // drawn.
        val arrowDropDownIcon = arrowDropDownIcon ?: buildArrowDropDownIcon().also { arrowDropDownIcon = it }

        // The null contentDescription gives the arrow no accessibility label, and the tint
        // replaces the black fill set in the path.
        Icon(
            imageVector = arrowDropDownIcon,
            contentDescription = null,
            tint = ThemeColors.secondaryBrandColor
        )
    }
}

/**
 * Traces a downward triangle in a 24 by 24 viewport, from (7, 10) down to (12, 15), up to (17,
 * 10), then straight back to x = 7.
 */
private fun buildArrowDropDownIcon(): ImageVector =
    ImageVector.Builder(
        name = "Outlined.ArrowDropDown",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f
    ).addPath(
        pathData = listOf(
            PathNode.MoveTo(7f, 10f),
            PathNode.RelativeLineTo(5f, 5f),
            PathNode.RelativeLineTo(5f, -5f),
            PathNode.HorizontalTo(7f),
            PathNode.Close
        ),
        fill = SolidColor(Color.Black),
        fillAlpha = 1f,
        strokeAlpha = 1f,
        strokeLineWidth = 1f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1f
    ).build()
