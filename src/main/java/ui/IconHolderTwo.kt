package ui

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolderTwo {
    // backing cache for icon two
    @JvmField
    var _cachedIcon: ImageVector? = null
}
