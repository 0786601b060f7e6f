package ui

import androidx.compose.ui.graphics.vector.ImageVector

object IconHolderThree {
    // backing cache for icon three
    @JvmField
    var _cachedIcon: ImageVector? = null
}
