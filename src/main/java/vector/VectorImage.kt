package vector

import androidx.compose.ui.graphics.vector.ImageVector

/** A vector drawing, such as a bar's logo. */
typealias VectorImage = ImageVector
