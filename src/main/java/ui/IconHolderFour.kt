package ui

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolderFour {
    // backing cache for icon four
    @JvmField
    var _cachedIcon: ImageVector? = null
}
