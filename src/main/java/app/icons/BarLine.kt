package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The bottom sheet's drag-handle bar, built on first use by the sheet that draws it and kept. */
var cachedBarLine: ImageVector? = null
