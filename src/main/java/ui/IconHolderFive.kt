package ui

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolderFive {
    // backing cache for icon five
    @JvmField
    var _cachedIcon: ImageVector? = null
}
