/*
 * Compose building blocks for the parking search header: a logo bar, a green band holding a
 * clickable summary card, and a white row filled by ViewModeToggle. IconTextButton and
 * LabeledIconBadge pair an icon with a label and an optional count bubble drawn by BadgeText. None
 * of these composables keeps state, and every value and click handler comes from the caller and is
 * passed down unchanged.
 */
package app.searchparking.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.header.LogoTopBar
import app.searchparking.theme.StatusColors
import app.searchparking.theme.ThemeColors
import app.searchparking.theme.Typography
import ui.brandLogo
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Fixed 18dp height clipped to CircleShape, so the ends are semicircles and the bubble stretches
 * into a pill as the text widens.
 */
@Composable
fun BadgeText(text: String, color: Color, modifier: Modifier) {
    Box(modifier = modifier
        .height(18.dp)
        .clip(CircleShape)
        .background(color),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 6.dp),
            color = Color.White,
            fontSize = 11.sp
        )
    }
}

/**
 * modifier styles the outer TextButton, while the inner row gets a fresh Modifier. The default
 * badgeCount of 0 draws no badge.
 */
@Composable
fun IconTextButton(
    modifier: Modifier,
    icon: ImageVector,
    badgeCount: Int = 0,
    label: String,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        LabeledIconBadge(
            label = label,
            icon = icon,
            badgeCount = badgeCount,
            modifier = Modifier
        )
    }
}

/**
 * A full-width white strip; activeFilters is handed to ViewModeToggle under the same name.
 */
@Composable
fun ActionRow(
    isMapMode: Boolean,
    activeFilters: Int,
    onFilterClick: () -> Unit,
    onToggleClick: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = Color.White
    ) {
        ViewModeToggle(
            activeFilters = activeFilters,
            onFilterClick = onFilterClick,
            isMapMode = isMapMode,
            onToggleClick = onToggleClick
        )
    }
}

@Composable
fun LabeledIconBadge(
    label: String,
    icon: ImageVector,
    badgeCount: Int,
    modifier: Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 24dp slot around a 20dp icon leaves 2dp on each side. The badge aligns to the slot's
        // top-end and shifts 6dp right and 4dp up, so it overhangs the corner.
        Box(modifier = Modifier.size(24.dp)) {
            Icon(
                icon,
                contentDescription = label,
                modifier = Modifier.size(20.dp).align(Alignment.Center),
                tint = StatusColors.successColor
            )
            // Zero or negative counts draw nothing, 1 through 9 show the digit, and anything
            // higher, such as 12, shows "9+".
            if (badgeCount > 0) {
                BadgeText(
                    text = if (badgeCount > 9) "9+" else "$badgeCount",
                    color = StatusColors.successColor,
                    modifier = Modifier.align(Alignment.TopEnd).offset(x = 6.dp, y = (-4).dp)
                )
            }
        }
        Text(
            label,
            color = ThemeColors.text,
            fontSize = 14.sp,
            style = Typography.labelTextStyle.copy(color = ThemeColors.text)
        )
    }
}

/**
 * Stacks, top to bottom, the logo bar with back navigation, a green band holding the search
 * summary card, and the action row.
 */
@Composable
fun SearchHeader(
    modifier: Modifier,
    destination: String,
    startDate: String,
    endDate: String,
    filterCount: Int,
    isMapMode: Boolean,
    onFilter: () -> Unit,
    onList: () -> Unit,
    onNavigationBack: () -> Unit,
    onChangeSearchParams: () -> Unit
) {
    Column(modifier = modifier) {
        // Title bar
        LogoTopBar(brandLogo, onNavigationBack)
        Box(
            modifier = Modifier
                .background(StatusColors.successColor)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The whole card is clickable and calls onChangeSearchParams. The two padding calls
            // inset it 16dp from the band's sides and bottom while its top stays flush with the
            // band.
            Surface(
                onClick = onChangeSearchParams,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(6.dp),
                color = Color.White
            ) {
                SearchSummaryRow(
                    destination, startDate, endDate
                )
            }
        }
        // Arguments are positional: filterCount becomes activeFilters, onFilter the filter click
        // and onList the toggle. Both lambdas share a type, so swapping ActionRow's lambda
        // parameters would still compile.
        ActionRow(isMapMode, filterCount, onFilter, onList)
    }
}
