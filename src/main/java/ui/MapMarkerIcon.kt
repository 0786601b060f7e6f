package ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.ui.graphics.vector.ImageVector

/** The pin drawn for a place's marker on the map previews (the filled place pin). */
val MapMarkerIcon: ImageVector
    get() = Icons.Filled.Place
