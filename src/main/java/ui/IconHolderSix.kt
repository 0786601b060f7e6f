package ui

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolderSix {
    // backing cache for icon six
    @JvmField
    var _cachedIcon: ImageVector? = null
}
