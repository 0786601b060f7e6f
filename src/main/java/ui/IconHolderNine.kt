package ui

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolderNine {
    // backing cache for icon nine
    @JvmField
    var _cachedIcon: ImageVector? = null
}
