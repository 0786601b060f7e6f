package ui

import v1.ImageVector

/**
 * Stays null until an icon is built into it, following the same convention as the other icon
 * caches.
 */
private var _placeholderIcon: ImageVector? = null
