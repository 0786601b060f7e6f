package ui

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolderSeven {
    // backing cache for icon seven
    @JvmField
    var _cachedIcon: ImageVector? = null
}
