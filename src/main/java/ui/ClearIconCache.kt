package ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The search bar's clear icon (a circle with a cross): null until SearchBarLambdas builds it on
 * first composition, then reused, following the same convention as the other icon caches.
 */
var cachedClearIcon: ImageVector? = null
