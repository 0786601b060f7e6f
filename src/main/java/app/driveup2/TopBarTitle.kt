/*
 * Builds a white top app bar with a back-arrow button that calls onNavigationClick and a title
 * drawn through LabelContent.
 */
package app.driveup2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.checkout.ui.Typography

/**
 * The opt-in is required because TopAppBar and TopAppBarDefaults are marked experimental in
 * Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarTitle(
    title: String,
    tint: TextStyle?,
    onNavigationClick: () -> Unit,
) {
    TopAppBar(
        // The title always uses the bold headline style; tint is not applied.
        title = {
            LabelContent(title, Typography.headlineLargeBold)()
        },
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                // The arrow is auto-mirrored, so it points the other way in right-to-left layouts.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
    )
}
