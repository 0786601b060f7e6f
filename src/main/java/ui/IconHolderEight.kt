package ui

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolderEight {
    // backing cache for icon eight
    @JvmField
    var _cachedIcon: ImageVector? = null
}
