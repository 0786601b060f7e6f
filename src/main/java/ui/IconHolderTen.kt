package ui

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolderTen {
    // backing cache for icon ten
    @JvmField
    var _cachedIcon: ImageVector? = null
}
