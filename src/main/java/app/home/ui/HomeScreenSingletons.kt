package app.home.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** Values the home screen's composables share. */
internal object HomeScreenSingletons {
    val searchIcon: ImageVector = Icons.Filled.Search
}
