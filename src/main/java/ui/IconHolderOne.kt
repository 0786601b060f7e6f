package ui

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolderOne {
    // backing cache for icon one
    @JvmField
    var _cachedIcon: ImageVector? = null
}
