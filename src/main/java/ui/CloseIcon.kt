package ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** The close (cross) icon of dismissible cards. */
val CloseIcon: ImageVector
    get() = Icons.Filled.Close
