/*
 * Renders one drawer row for drawerSheet. The row shows a localized title taken from the item's
 * type and a circular count badge when there is something to count. A click reports the row's
 * index rather than the item itself.
 */
package app.prefs2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.model.NavigationItem
import app.checkout.ui.Colors
import app.checkout.ui.Typography

/**
 * The badge appears only when badgeCount is non-null and above zero. A null or 0 leaves the badge
 * slot empty, while 3 draws "3" in white on a filled circle.
 */
@Composable
fun drawItem(item: NavigationItem,
             itemIndex: Int,
             selected: Boolean,
             onItemClicked: (Int) -> Unit) {
    // Selected and unselected container colors are both white, so the selected flag does not
    // change the row's background here. Clicking passes itemIndex back, so the caller has to map
    // it to an item by position.
    NavigationDrawerItem(label = {
        Text(text = stringResource(id = item.type.titleRes),
            color = Colors.Status2.success,
            style = Typography.titleLarge
        )
    },
        selected = selected,
        onClick = { onItemClicked((itemIndex)) },
        modifier = Modifier
            .height(56.dp)
            .padding(
                horizontal = 0.dp,
                vertical = 0.dp
            ),
        shape = RectangleShape,
        colors = NavigationDrawerItemDefaults.colors(
            selectedContainerColor = Colors.Neutrals.White,
            unselectedContainerColor = Colors.Neutrals.White
        ),
        badge = {
            item.badgeCount?.let { count ->
                if (count > 0) Text(
                    text = item.badgeCount.toString(),
                    modifier = Modifier
                        .background(color = Colors.Surface2.surface, shape = CircleShape)
                        .padding(
                            horizontal = 8.dp,
                            vertical = 2.dp
                        ),
                    color = Colors.Neutrals.White,
                    style = Typography.labelLarge
                )
            }
        }
    )
}
