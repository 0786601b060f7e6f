/*
 * Lays out a button's row: a label that takes all leftover width and a fixed 18dp trailing icon,
 * so the icon always sits at the end.
 */
package app.compose.ui

import app.checkout.ui.Typography
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.ButtonContent(
    label: String,
    icon: ImageVector
) {
    Text(
        modifier = Modifier.weight(1f),
        text = label,
        style = Typography.titleLargeBold.copy(fontSize = 14.sp)
    )
    // The null contentDescription hides the icon from accessibility, so the label alone describes
    // the button.
    Icon(
        modifier = Modifier.size(18.dp),
        imageVector = icon,
        contentDescription = null
    )
}
