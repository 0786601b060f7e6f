/*
 * Declares only a file-private ImageVector variable, initialised to null.
 */
package ui

import androidx.compose.ui.graphics.vector.ImageVector

private var _spareIcon: ImageVector? = null
